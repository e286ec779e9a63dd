/*
 * Callback receiving a download's percentage and whether the stream has ended.
 */
package com.brilavel.downloader.model.api.listener;

public interface DownloadProgressListener {
    void onProgress(int progress, boolean done);
}
