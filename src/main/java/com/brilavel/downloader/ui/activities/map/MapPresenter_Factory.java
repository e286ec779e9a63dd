/*
 * Builds MapPresenter instances for Dagger and takes a DataHelper from the provider on each get
 * call.
 */
package com.brilavel.downloader.ui.activities.map;

import com.brilavel.downloader.model.DataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {

    private final Provider<DataHelper> dataHelperProvider;

    public MapPresenter_Factory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public static Factory<MapPresenter> create(Provider<DataHelper> dataHelperProvider) {
        return new MapPresenter_Factory(dataHelperProvider);
    }

    public MapPresenter newInstance() {
        // Each call creates a new presenter. Whether the DataHelper is shared between calls
        // depends on the provider.
        return new MapPresenter(dataHelperProvider.get());
    }

    @Override
    public MapPresenter get() {
        return newInstance();
    }

}
