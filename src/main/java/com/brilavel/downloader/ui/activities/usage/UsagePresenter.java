/*
 * Loads usage info through DataHelper on the io scheduler and, on the main thread, hands its
 * description and video URL to the view.
 */
package com.brilavel.downloader.ui.activities.usage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.ui.base.BasePresenter;

public class UsagePresenter extends BasePresenter<UsageContract.UsageViewContract>
        implements UsageContract.UsagePresenterContract {

    /**
     * Keeps only the DataHelper; all loading waits for initialize.
     */
    UsagePresenter(DataHelper dataHelper) {
        super(dataHelper);
    }

    @Override
    public void start() {

    }

    @Override
    public void initialize() {
        // Both view calls run on the main thread: the description is set first, then playback
        // starts from the received URL.
        addDisposable(
                mDataHelper.getUsage()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                usageInfo -> {
                                    ((UsageContract.UsageViewContract) mMvpView).showDescription(usageInfo.getDescription());
                                    ((UsageContract.UsageViewContract) mMvpView).playVideo(usageInfo.getVideoUrl());
                                },
                                throwable -> {

                                }
                        )
        );
    }

    @Override
    public void stop() {

    }
}
