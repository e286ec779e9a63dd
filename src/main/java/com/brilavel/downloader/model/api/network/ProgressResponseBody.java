/*
 * Wraps a response body so that each read from its source reports progress to an optional
 * listener, while length and type come straight from the wrapped body. source() wraps the upstream
 * source once and caches the buffered result, so the running byte count lives in that single
 * wrapper.
 */
package com.brilavel.downloader.model.api.network;

import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import com.brilavel.downloader.model.api.listener.DownloadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    private BufferedSource cachedSource;
    private DownloadProgressListener listener;
    private ResponseBody upstream;

    public ProgressResponseBody(ResponseBody upstream, DownloadProgressListener listener) {
        this.upstream = upstream;
        this.listener = listener;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total of bytes returned by upstream reads, kept in the one wrapper that
            // source() creates.
            long totalRead = 0;

            @Override // okio.ForwardingSource, okio.Source
            public long read(okio.Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // The end-of-stream marker -1 adds nothing, so the total stays exact.
                this.totalRead += bytesRead != -1 ? bytesRead : 0L;
                if (ProgressResponseBody.this.listener != null) {
                    // Percent of contentLength: 512 of 2048 bytes gives 25. An unknown length of
                    // -1, or a zero length, gives 0 until the end of the stream, then 100.
                    long length = ProgressResponseBody.this.upstream.contentLength();
                    int progress = (int) (length > 0 ? (100 * this.totalRead) / length : bytesRead == -1 ? 100 : 0);
                    // Called on every read, including the final one that returns -1, which is the
                    // only call with done set to true.
                    ProgressResponseBody.this.listener.onProgress(progress, bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    @Override // okhttp3.ResponseBody
    public long contentLength() {
        return this.upstream.contentLength();
    }

    @Override // okhttp3.ResponseBody
    public MediaType contentType() {
        return this.upstream.contentType();
    }

    @Override // okhttp3.ResponseBody
    public BufferedSource source() {
        // Created lazily and reused; wrapping anew on each call would restart the count at zero.
        if (this.cachedSource == null) {
            this.cachedSource = Okio.buffer(wrapSource(this.upstream.source()));
        }
        return this.cachedSource;
    }
}
