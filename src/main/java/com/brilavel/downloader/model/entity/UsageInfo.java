package com.brilavel.downloader.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The model class for usage: its text and the URL of its video.
 */
public class UsageInfo {

    @SerializedName("description")
    private String description;

    /**
     * Gson reads the "video_url" key into this field; the constructor builds the same object
     * without any JSON.
     */
    @SerializedName("video_url")
    private String videoUrl;

    public UsageInfo(String description, String videoUrl) {
        this.description = description;
        this.videoUrl = videoUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
