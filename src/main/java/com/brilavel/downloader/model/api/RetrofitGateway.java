/*
 * Implements the gateway with Retrofit over OkHttp: every call builds its own client and Retrofit
 * instance for the given base URL and returns the service's observable, so nothing is shared
 * between calls. The two JSON calls go through createRetrofit with a Gson converter; the file
 * download instead builds a client carrying a progress interceptor made from the caller's
 * listener.
 */
package com.brilavel.downloader.model.api;

import io.reactivex.Observable;

import com.brilavel.downloader.model.api.listener.DownloadProgressListener;
import com.brilavel.downloader.model.api.network.DownloadProgressInterceptor;
import com.brilavel.downloader.model.api.services.ApiService;
import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitGateway implements ApiGateway {
    /**
     * Package-private; instances are built by the gateway factory in this package.
     */
    RetrofitGateway() {
    }

    private Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(new OkHttpClient.Builder().build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @Override // com.brilavel.downloader.model.api.ApiGateway
    public Observable<AppVersionInfo> fetchVersion(String baseUrl) {
        Retrofit retrofit = createRetrofit(baseUrl);
        ApiService service = retrofit.create(ApiService.class);
        return service.getUpdate();
    }

    @Override // com.brilavel.downloader.model.api.ApiGateway
    public Observable<ResponseBody> downloadFile(String baseUrl, String fileUrl, DownloadProgressListener progressListener) {
        // Unlike createRetrofit, this client adds the progress interceptor, retries failed
        // connections and allows 15 seconds to connect.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DownloadProgressInterceptor(progressListener)).retryOnConnectionFailure(true).connectTimeout(15L, TimeUnit.SECONDS).build();
        // Retrofit can return a raw ResponseBody without any converter, so none is added.
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        ApiService service = retrofit.create(ApiService.class);
        return service.downloadFile(fileUrl);
    }

    @Override // com.brilavel.downloader.model.api.ApiGateway
    public Observable<ContentResponse> fetchContent(String baseUrl) {
        Retrofit retrofit = createRetrofit(baseUrl);
        ApiService service = retrofit.create(ApiService.class);
        return service.getContent();
    }
}
