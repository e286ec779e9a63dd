/*
 * Holds the fixed preferences file name and database file name.
 */
package com.brilavel.downloader.inject;

public abstract class StorageNames {

    static String getPrefsName() {
        return "mapPrefs";
    }

    static String getDatabaseName() {
        return "map.db";
    }
}
