/*
 * Implements DataHelper on top of an API gateway, a bundled local source, a preference store and a
 * content database. Reads of items, dialog, extra apps and usage go through an in-memory
 * ContentResponse. The first read builds it from the database and preferences, and saveData or
 * setCachedContent can replace it. saveData writes a response to both the cache and persistent
 * storage. downloadFile fetches an item's URL and copies the body into the download directory.
 */
package com.brilavel.downloader.model;

import android.webkit.URLUtil;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.brilavel.downloader.model.api.ApiGateway;
import com.brilavel.downloader.model.api.listener.DownloadProgressListener;
import com.brilavel.downloader.model.db.ContentStore;
import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;
import com.brilavel.downloader.model.entity.DialogInfo;
import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.model.entity.MoreApp;
import com.brilavel.downloader.model.entity.UsageInfo;
import com.brilavel.downloader.model.source.DownloadPaths;
import com.brilavel.downloader.model.source.LocalSource;
import com.brilavel.downloader.model.prefs.PreferenceStore;
import com.brilavel.downloader.model.util.StreamUtils;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The implementation of the DataHelper.
 */
public class DataRepository implements DataHelper {

    private final ApiGateway api;
    private final LocalSource localSource;
    private final PreferenceStore preferences;
    private final ContentStore database;
    /**
     * Null until initCache, saveData or setCachedContent assigns it; every cached read checks it
     * first.
     */
    private ContentResponse cachedContent;
    /**
     * Null until setBaseUrl is called, in which case downloadFile falls back to a fixed base URL.
     */
    private String baseUrl;

    DataRepository(final ApiGateway api, final LocalSource localSource,
                   final PreferenceStore preferences, final ContentStore database) {
        this.api = api;
        this.localSource = localSource;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * Items and extra apps come from the database, while usage and dialog come from preferences.
     */
    private void initCache() {
        cachedContent = new ContentResponse(database.getElements(), preferences.getUsage()
                , database.getApps(), preferences.getDialog());
    }

    @Override
    public Observable<List<Item>> getItems() {
        // fromCallable defers the work to subscription time, so the cache is built lazily on
        // whichever scheduler the caller subscribes on.
        return Observable.fromCallable(() -> {
            List<Item> items;
            if (cachedContent != null) {
                items = cachedContent.getItems();
            } else {
                initCache();
                items = cachedContent.getItems();
            }
            return items;
        });
    }

    @Override
    public String getUserId() {
        // The user id is the dialog product value kept in preferences.
        return preferences.getDialogProduct();
    }

    @Override
    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    @Override
    public io.reactivex.Completable prepareCache() {
        return io.reactivex.Completable.fromAction(this::initCache);
    }

    /**
     * The parameter is saved under the version key, and getVersion reads that same key back.
     */
    @Override
    public void setVersion(String version) {
        preferences.saveVersion(version);
    }

    @Override
    public String getVersion() {
        return preferences.getVersion();
    }

    @Override
    public Observable<ContentResponse> fetchRemoteContent(String contentPath) {
        return api.fetchContent(contentPath);
    }

    @Override
    public Observable<ContentResponse> fetchLocalContent() {
        return localSource.loadContent();
    }

    @Override
    public void setCachedContent(ContentResponse contentResponse) {
        this.cachedContent = contentResponse;
    }

    @Override
    public io.reactivex.Completable saveData(ContentResponse response) {
        return io.reactivex.Completable.fromAction(() -> {
            // The cache is assigned before any write, so if a later store call throws, the
            // Completable errors but memory already holds the new response.
            cachedContent = response;
            preferences.saveUsage(response.getUsage());
            database.replaceElements(response.getItems());
            database.replaceApps(response.getMoreApps());
            preferences.saveDialog(response.getDialogPrices());
        });
    }

    @Override
    public Observable<AppVersionInfo> fetchRemoteSettings(String updatePath) {
        return api.fetchVersion(updatePath);
    }

    @Override
    public Observable<AppVersionInfo> fetchLocalSettings() {
        return localSource.loadVersion();
    }

    @Override
    public Observable<Boolean> downloadFile(Item item,
                                           DownloadProgressListener progressListener) {
        // A null baseUrl is replaced by a fixed URL before the request, and the response body is
        // turned into a byte stream for copying.
        return api.downloadFile(baseUrl == null ? "https://www.google.com" : baseUrl,
                item.getDownloadUrl(), progressListener).map(
                ResponseBody::byteStream).flatMap(inputStream -> {
            String url = item.getDownloadUrl();
            // The file name is guessed from the URL alone, because no content disposition or MIME
            // type is passed; for example, a URL ending in /files/a.zip yields a.zip.
            String tmpFileName = URLUtil.guessFileName(url, null, null);

            File dirFile = new File(DownloadPaths.downloadDirectory);
            // Creates the download directory, including any missing parents, when it is not yet
            // present.
            if(!dirFile.exists()){
                dirFile.mkdirs();
            }
            File outputFile = new File(dirFile.getAbsolutePath() +
                    File.separator + tmpFileName);
            // Emits the Boolean result of copying the stream into the target file.
            return Observable.just(StreamUtils.copyStream(inputStream,
                    outputFile));
        });


    }

    @Override
    public Observable<DialogInfo> getDialog() {
        return Observable.fromCallable(() -> {
            DialogInfo prices;
            if (cachedContent != null) {
                prices = cachedContent.getDialogPrices();
            } else {
                initCache();
                prices = cachedContent.getDialogPrices();
            }
            return prices;
        });
    }

    @Override
    public Observable<List<MoreApp>> getMoreApps() {
        return Observable.fromCallable(() -> {
            List<MoreApp> moreApps;
            if (cachedContent != null) {
                moreApps = cachedContent.getMoreApps();
            } else {
                initCache();
                moreApps = cachedContent.getMoreApps();
            }
            return moreApps;
        });
    }

    @Override
    public Observable<UsageInfo> getUsage() {
        return Observable.fromCallable(() -> {
            UsageInfo usageInfo;
            if (cachedContent != null) {
                usageInfo = cachedContent.getUsage();
            } else {
                initCache();
                usageInfo = cachedContent.getUsage();
            }
            return usageInfo;
        });
    }

    @Override
    public Single<Boolean> hasCachedElements() {
        // Queries the database on each subscription, not the in-memory cache.
        return Single.fromCallable(database::hasCachedElements);
    }
}
