/*
 * Converts a string array to and from one stored string, and keeps null as null in both
 * directions.
 */
package com.brilavel.downloader.model.db.converters;

public class StringArrayConverter {

    // Stores an array as one string, each entry followed by "_,_"
    public static String joinStrings(String[] array) {
        if (array == null) {
            return null;
        }
        StringBuilder previews = new StringBuilder();
        for (String string : array) {
            previews.append(string).append("_,_");
        }
        return previews.toString();
    }

    /**
     * Example: "x_,_y_,_" splits to [x, y], because String.split drops the trailing empty entry
     * after the last separator.
     */
    public static String[] splitStrings(String joinedStrings) {
        if (joinedStrings == null) {
            return null;
        }
        return joinedStrings.split("_,_");
    }
}
