/*
 * Holds one downloadable entry: title, image, type, download URL, description and preview links,
 * mapped from JSON by Gson. It implements Parcelable so instances can travel between Android
 * components, with writeToParcel and the Parcel constructor sharing one field order. equals and
 * hashCode cover every field except id.
 */
package com.brilavel.downloader.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * The model class for item.
 */
public class Item implements Parcelable {

    /**
     * id is left out of equals and hashCode, so items that differ only in id compare equal.
     */
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("type")
    private String type;

    @SerializedName("download_url")
    private String downloadUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("preview")
    private String[] previews;

    public Item() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreviews(String[] previews) {
        this.previews = previews;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Matching is exact and case-sensitive: "more_apps" gives MORE_APP and "usage" gives USAGE,
     * while null, "Usage", "map" or any other value gives MAP.
     */
    public Category getCategory() {
        if (type != null) {
            if (type.equals("more_apps")) {
                return Category.MORE_APP;
            } else if (type.equals("usage")) {
                return Category.USAGE;
            }
        }
        return Category.MAP;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public String[] getPreviews() {
        return previews;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Item item = (Item) o;

        // Each string field is compared with null-safe equality, so two null values match.
        if (title != null ? !title.equals(item.title) : item.title != null)
            return false;
        if (image != null ? !image.equals(item.image) : item.image != null)
            return false;
        if (type != null ? !type.equals(item.type) : item.type != null)
            return false;
        if (downloadUrl != null ? !downloadUrl.equals(item.downloadUrl) : item.downloadUrl != null)
            return false;
        if (description != null ? !description.equals(item.description) : item.description != null)
            return false;
        // Preview arrays are compared element by element, and two null arrays count as equal.
        return Arrays.equals(previews, item.previews);

    }

    /**
     * Hashes the same fields that equals compares, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(new Object[]{title, image, type, downloadUrl, description})
                + Arrays.hashCode(previews);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Item(Parcel); reordering either side would
        // load values into the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.description);
        dest.writeStringArray(this.previews);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected Item(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.downloadUrl = in.readString();
        this.description = in.readString();
        // A null array written by writeStringArray comes back as null here.
        this.previews = in.createStringArray();
    }

    /**
     * Android finds this creator by the field name CREATOR when it rebuilds items from a parcel.
     */
    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
