/*
 * Dagger provider for the gateway: one shared factory instance whose get() builds a new gateway on
 * every call, so gateways are not cached here.
 */
package com.brilavel.downloader.model.api;

public final class RetrofitGatewayFactory implements dagger.internal.Factory {
    private static final RetrofitGatewayFactory INSTANCE = new RetrofitGatewayFactory();

    public static dagger.internal.Factory<RetrofitGateway> factory() {
        return INSTANCE;
    }

    public RetrofitGateway createGateway() {
        return new RetrofitGateway();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return createGateway();
    }
}
