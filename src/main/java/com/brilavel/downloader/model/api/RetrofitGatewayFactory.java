package com.brilavel.downloader.model.api;

/**
 * Singleton provider; every call to b() still yields a new gateway.
 */
public final class RetrofitGatewayFactory implements a.b.c_2 {
    private static final RetrofitGatewayFactory INSTANCE = new RetrofitGatewayFactory();

    public static a.b.c_2<RetrofitGateway> factory() {
        return INSTANCE;
    }

    public RetrofitGateway createGateway() {
        return new RetrofitGateway();
    }

    @Override // javax.a.a_2
    public Object b() {
        // Delegates so the provider interface and the typed method return the same thing.
        return createGateway();
    }
}
