/*
 * Reads a raw resource as text, joining its lines with no separator between them, so line breaks
 * are dropped.
 */
package com.brilavel.downloader.model.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RawResourceReader {
    public static String readRawResource(Context context, int resId) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resId)));
        StringBuilder contentBuilder = new StringBuilder();
        try {
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                contentBuilder.append(line);
            }
        } catch (IOException e) {
            // A read failure is only printed; the text read so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                // Runs on every path once the reader is open, so the resource stream is released.
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return contentBuilder.toString();
    }
}
