/*
 * Holds a content payload as one object: items, usage info, extra apps and dialog data. Gson fills
 * it from the JSON keys named on each field.
 */
package com.brilavel.downloader.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The model class for network response.
 */
public class ContentResponse {

    @SerializedName("content")
    private List<Item> items;

    @SerializedName("usage")
    private UsageInfo usage;

    @SerializedName("more_apps")
    private List<MoreApp> moreApps;

    @SerializedName("dialog_prices")
    private DialogInfo dialogPrices;

    /**
     * Gson uses this no-argument constructor, then fills fields by their serialized names.
     */
    public ContentResponse() {
    }

    /**
     * DataRepository uses this to assemble a response from separately stored parts.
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
