/*
 * Builds MorePresenter instances for Dagger and takes the DataHelper from the provider each time
 * get is called, so each call yields a new presenter.
 */
package com.brilavel.downloader.ui.activities.more;

import com.brilavel.downloader.model.DataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePresenter_Factory implements Factory<MorePresenter> {

    private final Provider<DataHelper> dataHelperProvider;

    public MorePresenter_Factory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    /**
     * A static entry point that only wraps the provider; no presenter is built until get is
     * called.
     */
    public static Factory<MorePresenter> create(Provider<DataHelper> dataHelperProvider) {
        return new MorePresenter_Factory(dataHelperProvider);
    }

    public MorePresenter newInstance() {
        return new MorePresenter(dataHelperProvider.get());
    }

    @Override
    public MorePresenter get() {
        return newInstance();
    }

}
