/*
 * Declares the Android injector subcomponent for MapActivity, with a nested abstract Builder that
 * Dagger uses to construct it.
 */
package com.brilavel.downloader.inject;

import com.brilavel.downloader.ui.activities.map.MapActivity;

public abstract class MapActivityInjector {

    public interface MapActivitySubcomponent extends dagger.android.AndroidInjector<MapActivity> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<MapActivity> {
        }
    }
}
