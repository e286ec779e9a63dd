/*
 * Retrofit endpoint declarations: two JSON files resolved against the base URL, and a streamed GET
 * of a caller-given URL.
 */
package com.brilavel.downloader.model.api.services;

import io.reactivex.Observable;

import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @GET("main.json")
    Observable<ContentResponse> getContent();

    @GET("version.json")
    Observable<AppVersionInfo> getUpdate();
}
