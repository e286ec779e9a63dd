/*
 * Loads the list of other apps when initialize is called. It fetches the list on the io scheduler
 * and delivers it to the view on the main thread. start and stop do nothing, so the list is not
 * reloaded when the screen comes back.
 */
package com.brilavel.downloader.ui.activities.more;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MorePresenter extends BasePresenter<MoreContract.View> implements MoreContract.Presenter {

    MorePresenter(DataHelper dataHelper) {
        super(dataHelper);
    }

    @Override
    public void initialize() {
        // The subscription goes to addDisposable so the base presenter tracks it together with its
        // other subscriptions.
        addDisposable(mDataHelper.getMoreApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        apps -> {
                            mMvpView.showApps(apps);
                        },
                        throwable -> {

                        }
                ));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
