/*
 * Holds the title, message, GIF link and product for a dialog, mapped from JSON by Gson. Its
 * fields can only be set through the constructor.
 */
package com.brilavel.downloader.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The model class for dialog.
 */
public class DialogInfo {

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("gif_link")
    private String gifLink;

    @SerializedName("product")
    private String product;

    public DialogInfo(String title, String message,
                      String gifLink, String product) {
        this.title = title;
        this.message = message;
        this.gifLink = gifLink;
        this.product = product;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getGifLink() {
        return gifLink;
    }

    public String getProduct() {
        return product;
    }

}
