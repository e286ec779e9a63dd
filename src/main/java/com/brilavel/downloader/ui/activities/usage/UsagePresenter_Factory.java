/*
 * Dagger factory that returns a new UsagePresenter on every get call, each built with whatever
 * DataHelper the provider yields at that moment; no instance is reused.
 */
package com.brilavel.downloader.ui.activities.usage;

import dagger.internal.Factory;

import com.brilavel.downloader.model.DataHelper;

import javax.inject.Provider;

public final class UsagePresenter_Factory implements Factory {
    private final Provider<DataHelper> dataHelperProvider;

    public UsagePresenter_Factory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public static Factory<UsagePresenter> create(Provider<DataHelper> dataHelperProvider) {
        return new UsagePresenter_Factory(dataHelperProvider);
    }

    public UsagePresenter newInstance() {
        // The package-private constructor is reachable because the factory shares the presenter's
        // package.
        return new UsagePresenter(dataHelperProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
