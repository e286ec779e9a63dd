/*
 * Dagger factory that builds a new SplashPresenter on every get call, each with the DataHelper the
 * provider returns at that moment; nothing is kept between calls.
 */
package com.brilavel.downloader.ui.activities.splash;

import dagger.internal.Factory;

import com.brilavel.downloader.model.DataHelper;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory {
    private final Provider<DataHelper> dataHelperProvider;

    public SplashPresenter_Factory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public static Factory<SplashPresenter> create(Provider<DataHelper> dataHelperProvider) {
        return new SplashPresenter_Factory(dataHelperProvider);
    }

    public SplashPresenter newInstance() {
        // The package-private constructor is reachable because the factory shares the presenter's
        // package.
        return new SplashPresenter(dataHelperProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
