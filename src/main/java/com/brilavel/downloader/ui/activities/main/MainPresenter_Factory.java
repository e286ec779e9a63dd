/*
 * Dagger factory for MainPresenter. create and the constructor only store the provider, and
 * neither get() nor newInstance() keeps a presenter, so any sharing of the DataHelper rests with
 * the provider.
 */
package com.brilavel.downloader.ui.activities.main;

import com.brilavel.downloader.model.DataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MainPresenter on every get(), asking the provider for the DataHelper each time.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {

    private final Provider<DataHelper> dataHelperProvider;

    public MainPresenter_Factory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    /**
     * Static entry that returns the factory typed as Factory; it does the same as the constructor.
     */
    public static Factory<MainPresenter> create(Provider<DataHelper> dataHelperProvider) {
        return new MainPresenter_Factory(dataHelperProvider);
    }

    public MainPresenter newInstance() {
        return new MainPresenter(dataHelperProvider.get());
    }

    @Override
    public MainPresenter get() {
        return newInstance();
    }

}
