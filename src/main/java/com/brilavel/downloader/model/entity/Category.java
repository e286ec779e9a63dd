/*
 * Kinds of Item, chosen by Item.getCategory from its type string.
 */
package com.brilavel.downloader.model.entity;

public enum Category {
    MORE_APP, MAP, USAGE
}
