/*
 * Contract for fetching version data, content data and a file as RxJava observables; each call
 * takes the server base URL, so one gateway can serve several hosts.
 */
package com.brilavel.downloader.model.api;

import io.reactivex.Observable;

import com.brilavel.downloader.model.api.listener.DownloadProgressListener;
import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;

import okhttp3.ResponseBody;

public interface ApiGateway {
    Observable<AppVersionInfo> fetchVersion(String baseUrl);

    Observable<ResponseBody> downloadFile(String baseUrl, String fileUrl, DownloadProgressListener progressListener);

    Observable<ContentResponse> fetchContent(String baseUrl);
}
