/*
 * Defines the data operations the screens depend on. These cover reading items, dialog, extra apps
 * and usage from a cache, fetching content and settings remotely or locally, persisting content,
 * and downloading an item's file. Most calls return RxJava streams, so work only starts once a
 * caller subscribes.
 */
package com.brilavel.downloader.model;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.brilavel.downloader.model.api.listener.DownloadProgressListener;
import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;
import com.brilavel.downloader.model.entity.DialogInfo;
import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.model.entity.MoreApp;
import com.brilavel.downloader.model.entity.UsageInfo;

import java.util.List;

/**
 * The interface for data managing.
 */
public interface DataHelper {

    /**
     * Load items from cache.
     *
     * @return list of items
     */
    Observable<List<Item>> getItems();

    /**
     * In DataRepository this stores the value in preferences, where getVersion reads it back.
     */
    void setVersion(String version);

    String getVersion();

    /**
     * Loads items from API.
     *
     * @return list of items.
     */
    Observable<ContentResponse> fetchRemoteContent(String contentPath);


    /**
     * Loads items from local source.
     *
     * @return list of items.
     */
    Observable<ContentResponse> fetchLocalContent();

    /**
     * Replaces only the in-memory content; saveData is the call that also persists it.
     */
    void setCachedContent(ContentResponse contentResponse);

    io.reactivex.Completable saveData(ContentResponse contentResponse);

    Observable<AppVersionInfo> fetchRemoteSettings(String updatePath);

    Observable<AppVersionInfo> fetchLocalSettings();

    Observable<Boolean> downloadFile(Item item,
                             DownloadProgressListener progressListener);

    Observable<DialogInfo> getDialog();

    Observable<List<MoreApp>> getMoreApps();

    Observable<UsageInfo> getUsage();

    void setBaseUrl(String url);

    /**
     * Builds the in-memory cache from stored data when subscribed, replacing any content already
     * held.
     */
    io.reactivex.Completable prepareCache();

    String getUserId();

    /**
     * Checks the persisted store rather than the in-memory cache.
     */
    Single<Boolean> hasCachedElements();
}
