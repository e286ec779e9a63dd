package com.brilavel.downloader.model.entity;

import com.google.gson.a.c_2;

/**
 * The model class for dialog.
 */
public class DialogInfo {

    @c_2(a = "title")
    private String title;

    @c_2(a = "message")
    private String message;

    @c_2(a = "gif_link")
    private String gifLink;

    /**
     * This value also serves as the repository's user id.
     */
    @c_2(a = "product")
    private String product;

    /**
     * Has no no-argument constructor, so instances are built from these four values or by the JSON
     * mapper.
     */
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
