package com.brilavel.downloader.inject;

import com.brilavel.downloader.ui.activities.map.MapActivity;

public abstract class MapActivityInjector {

    /**
     * Subcomponent type tied to MapActivity, created through its nested Builder.
     */
    public interface MapActivitySubcomponent extends a.a.b_2<MapActivity> {

        abstract class Builder extends a.a.b_2.a_2<MapActivity> {
        }
    }
}
