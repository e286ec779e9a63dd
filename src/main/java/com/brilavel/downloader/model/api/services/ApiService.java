package com.brilavel.downloader.model.api.services;

import b.a.l;

import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit endpoints; relative paths resolve against the gateway's base URL.
 */
public interface ApiService {
    @GET
    @Streaming
    l<ResponseBody> downloadFile(@Url String fileUrl);

    @GET("main.json")
    l<ContentResponse> getContent();

    @GET("version.json")
    l<AppVersionInfo> getUpdate();
}
