package com.brilavel.downloader.model.source;

import android.os.Environment;

import java.io.File;

public class DownloadPaths {
    /**
     * Computed once at class load; the trailing separator lets callers append a file name
     * directly.
     */
    public static final String downloadDirectory = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
}
