/*
 * True for null or a zero-length string; whitespace counts as text.
 */
package com.brilavel.downloader.model.util;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.equals("");
    }
}
