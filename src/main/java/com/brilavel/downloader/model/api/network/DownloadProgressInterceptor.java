/*
 * Lets a download report progress as its body is read. The request goes on unchanged, and the
 * response is rebuilt around a ProgressResponseBody that reports to the listener given at
 * construction.
 */
package com.brilavel.downloader.model.api.network;

import com.brilavel.downloader.model.api.listener.DownloadProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body in a ProgressResponseBody, so reading it reports progress.
 */
public class DownloadProgressInterceptor implements Interceptor {
    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only the body is swapped; newBuilder keeps the status and headers of the response the
        // chain returned.
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}
