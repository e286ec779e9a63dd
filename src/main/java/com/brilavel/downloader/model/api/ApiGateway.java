package com.brilavel.downloader.model.api;

import b.a.l;

import com.brilavel.downloader.model.api.listener.DownloadProgressListener;
import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;

import okhttp3.ResponseBody;

/**
 * Remote operations, each returning an observable type bound to the base URL given per call.
 */
public interface ApiGateway {
    l<AppVersionInfo> fetchVersion(String baseUrl);

    l<ResponseBody> downloadFile2(String baseUrl, String fileUrl, DownloadProgressListener progressListener);

    l<ContentResponse> fetchContent(String baseUrl);
}
