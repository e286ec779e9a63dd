package com.brilavel.downloader;

import com.brilavel.downloader.model.DataHelper;

/**
 * Sets the members of MapsApplication that AppComponent provides.
 */
public final class MapsApplicationMembersInjector {

    /**
     * Writes the field directly, so repository must stay visible within this package.
     */
    public static void injectRepository(MapsApplication instance, DataHelper repository) {
        instance.repository = repository;
    }
}
