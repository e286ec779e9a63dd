package com.brilavel.downloader.model;

import b.a.l;
import b.a.t;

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
    l<List<Item>> getItems();

    /**
     * Stores the value through the preference store; see the implementation for which key it uses.
     */
    void setLanguage(String language);

    String getLanguage();

    /**
     * Loads items from API.
     *
     * @return list of items.
     */
    l<ContentResponse> fetchRemoteContent(String language);


    /**
     * Loads items from local source.
     *
     * @return list of items.
     */
    l<ContentResponse> fetchLocalContent();

    /**
     * Replaces only the in-memory copy; nothing is written to the database or preferences.
     */
    void setCachedContent(ContentResponse contentResponse);

    /**
     * Persists the whole response and also makes it the in-memory copy; the work runs only on
     * subscription.
     */
    b.a.b_2 saveData(ContentResponse contentResponse);

    l<AppVersionInfo> fetchRemoteSettings(String device);

    l<AppVersionInfo> fetchLocalSettings();

    l<Boolean> downloadFile(Item item,
                             DownloadProgressListener progressListener);

    l<DialogInfo> getDialog();

    l<List<MoreApp>> getMoreApps();

    l<UsageInfo> getUsage();

    /**
     * Host used for downloads; when it is unset, downloads fall back to a fixed host.
     */
    void setBaseUrl(String url);

    /**
     * Rebuilds the in-memory copy from the database and preferences when subscribed.
     */
    b.a.b_2 prepareCache();

    String getUserId();

    t<Boolean> clearDatabase();
}
