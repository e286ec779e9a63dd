package com.brilavel.downloader.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The model class for the content version (version.json).
 */
public class AppVersionInfo implements Serializable {

    /**
     * Gson fills this from the "version" key; it stays null when the key is absent.
     */
    @SerializedName("version")
    private String version;

    public String getVersion() {
        return version;
    }
}
