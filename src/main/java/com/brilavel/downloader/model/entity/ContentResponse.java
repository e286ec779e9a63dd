package com.brilavel.downloader.model.entity;

import com.google.gson.a.c_2;

import java.util.List;

/**
 * The model class for network response.
 */
public class ContentResponse {

    /**
     * The JSON key is "content", not "items".
     */
    @c_2(a = "content")
    private List<Item> items;

    @c_2(a = "usage")
    private UsageInfo usage;

    @c_2(a = "more_apps")
    private List<MoreApp> moreApps;

    @c_2(a = "dialog_prices")
    private DialogInfo dialogPrices;

    /**
     * No-argument constructor for JSON mapping; all fields then stay null until filled.
     */
    public ContentResponse() {
    }

    /**
     * Used to rebuild a response from local storage; the arguments are stored as given, not
     * copied.
     */
    public ContentResponse(List<Item> items, UsageInfo usage,
                           List<MoreApp> moreApps, DialogInfo dialogPrices) {
        this.items = items;
        this.usage = usage;
        this.moreApps = moreApps;
        this.dialogPrices = dialogPrices;
    }

    public DialogInfo getDialogPrices() {
        return dialogPrices;
    }

    public List<Item> getItems() {
        return items;
    }

    public UsageInfo getUsage() {
        return usage;
    }

    public List<MoreApp> getMoreApps() {
        return moreApps;
    }

}
