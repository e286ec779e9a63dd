/*
 * Decides at startup whether to refresh content, then tells the view to open the main screen. With
 * a cache, it compares the remote version to the stored one and downloads content only on a
 * mismatch. Without a cache, it loads remote content or falls back to local content, then records
 * a version from remote or local settings. Host and paths come from native methods, and every
 * route that reaches openMain delivers it on the main thread.
 */
package com.brilavel.downloader.ui.activities.splash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.ContentResponse;
import com.brilavel.downloader.ui.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashContract.SplashViewContract>
        implements SplashContract.SplashPresenterContract {

    // Native library that implements the methods declared below
    static {
        System.loadLibrary("logic");
    }

    SplashPresenter(DataHelper dataHelper) {
        super(dataHelper);
        init();
        // Set in the constructor, so the base URL is already in place when initialize starts its
        // first request.
        dataHelper.setBaseUrl(getHost());
    }

    private native void init();
    private native String getHost();
    private native String getRemoteUpdatePath();
    private native String getRemoteContentPath();

    @Override
    public void start() {

    }

    @Override
    public void initialize() {
        // Results stay on the io scheduler because each branch only starts further requests; the
        // move to the main thread happens right before openMain.
        addDisposable(
                mDataHelper.hasCachedElements()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(hasData -> {
                            if (hasData) {
                                compareVersion();
                            } else {
                                loadContent();
                            }
                        })
        );
    }

    @Override
    public void stop() {

    }

    /**
     * Used when a cache exists. Any error from the settings request is handled like an unchanged
     * version: the cached data is prepared and the main screen opens.
     */
    private void compareVersion() {
        addDisposable(mDataHelper.fetchRemoteSettings(getRemoteUpdatePath())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        appVersionInfo -> {
                            // The stored version is the last applied content version; a
                            // match means nothing new to fetch.
                            if (appVersionInfo.getVersion().equals(mDataHelper.getVersion())) {
                                proceed();
                            } else {
                                applyUpdate(appVersionInfo);
                            }
                        },
                        throwable -> proceed()
                )
        );
    }

    /**
     * Downloads fresh content and, only after it arrives, stores it, records the new version and
     * opens the main screen with that version info. If the download fails, the stored version
     * stays the old one, so the next launch sees the mismatch again; meanwhile proceed opens the
     * screen with cached data.
     */
    private void applyUpdate(AppVersionInfo appVersionInfo) {
        addDisposable(
                mDataHelper.fetchRemoteContent(getRemoteContentPath())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            contentResponse -> {
                                mDataHelper.setCachedContent(contentResponse);
                                mDataHelper.setVersion(appVersionInfo.getVersion());
                                // Saving runs on its own and is not awaited; openMain follows
                                // immediately.
                                cacheContent(contentResponse);
                                ((SplashContract.SplashViewContract) mMvpView).openMain(appVersionInfo);
                            },
                            throwable -> proceed()
                        )
        );
    }

    /**
     * Shared exit when no new content is applied: prepareCache completes, then openMain receives
     * null as version info.
     */
    private void proceed() {
        addDisposable(
                mDataHelper.prepareCache()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(() -> ((SplashContract.SplashViewContract) mMvpView).openMain(null))
        );
    }

    /**
     * Runs after a first content load. The remote version is stored without comparison, giving the
     * next launch's compareVersion a value to match. If the request fails, local settings are used
     * instead.
     */
    private void checkUpdate() {
        addDisposable(mDataHelper.fetchRemoteSettings(getRemoteUpdatePath())
                .map(appVersionInfo -> {
                    // Inside map, so the version is written on the io thread before the result
                    // crosses to the main thread.
                    mDataHelper.setVersion(appVersionInfo.getVersion());
                    return appVersionInfo;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        appVersionInfo -> ((SplashContract.SplashViewContract) mMvpView).openMain(null),
                        throwable -> fallbackCheckUpdate()
                )
        );
    }

    /**
     * Persists the content in the background with no callbacks; no caller waits for it to finish.
     */
    private void cacheContent(ContentResponse contentResponse) {
        addDisposable(
                mDataHelper.saveData(contentResponse)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe()
        );
    }

    /**
     * First-run path when nothing is cached. Remote content is held in memory, saved, and then a
     * version is recorded through checkUpdate. A failed download tries local content instead.
     */
    private void loadContent() {
        addDisposable(mDataHelper.fetchRemoteContent(getRemoteContentPath())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        contentResponse -> {
                            mDataHelper.setCachedContent(contentResponse);
                            cacheContent(contentResponse);
                            checkUpdate();
                        },
                        throwable -> fallbackLoadContent()
                )
        );
    }

    /**
     * Same steps as the success branch of loadContent, but with content read locally.
     */
    private void fallbackLoadContent() {
        addDisposable(mDataHelper.fetchLocalContent()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        contentResponse -> {
                            mDataHelper.setCachedContent(contentResponse);
                            cacheContent(contentResponse);
                            checkUpdate();
                        },
                        throwable -> {

                        }
                )
        );
    }

    /**
     * Mirrors checkUpdate with locally read settings, so a version is still recorded and the main
     * screen opens when the remote settings request fails.
     */
    private void fallbackCheckUpdate() {
        addDisposable(mDataHelper.fetchLocalSettings()
                .map(appVersionInfo -> {
                    mDataHelper.setVersion(appVersionInfo.getVersion());
                    return appVersionInfo;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        settings -> ((SplashContract.SplashViewContract) mMvpView).openMain(null),
                        throwable -> {
                        }
                )
        );
    }

}
