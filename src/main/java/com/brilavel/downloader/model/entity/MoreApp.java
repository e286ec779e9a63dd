/*
 * Holds one entry for another app: market id, title and icon, mapped from JSON by Gson, plus an id
 * that has no serialized name. Equality and hashing use only title, icon and market id, so entries
 * with the same content are treated as the same regardless of id.
 */
package com.brilavel.downloader.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * The model class for app.
 */
public class MoreApp {

    @SerializedName("market_id")
    private String marketId;

    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketId() {
        return marketId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MoreApp moreApp = (MoreApp) o;

        // Compares title, icon and market id with null-safe checks; id is ignored.
        if (title != null ? !title.equals(moreApp.title) : moreApp.title != null)
            return false;
        if (icon != null ? !icon.equals(moreApp.icon) : moreApp.icon != null) return false;
        return marketId != null ? marketId.equals(moreApp.marketId) : moreApp.marketId == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal entries always hash alike.
        return Arrays.hashCode(new Object[]{title, icon, marketId});
    }

}
