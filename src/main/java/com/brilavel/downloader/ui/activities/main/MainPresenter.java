/*
 * Presenter of the main screen. initialize() starts two independent loads from the data helper on
 * the io scheduler and delivers each result on the main thread. Items go straight to showItems.
 * The dialog goes to showShopDialog only when its title is not empty. Both subscriptions are added
 * to BasePresenter's set, so detachView ends any that are still running.
 */
package com.brilavel.downloader.ui.activities.main;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.model.util.StringUtils;
import com.brilavel.downloader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the stored items for the list, then the shop dialog.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    MainPresenter(DataHelper dataHelper) {
        super(dataHelper);
    }

    @Override
    public void initialize() {
        addDisposable(mDataHelper.getItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        items -> mMvpView.showItems(items),
                        throwable -> {

                        }
                ));
        addDisposable(mDataHelper.getDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        dialogInfo -> {
                            // A stored dialog with an empty title, such as the one MainScreenTest
                            // stores from local content, shows nothing.
                            if (!StringUtils.isEmpty(dialogInfo.getTitle())) {
                                mMvpView.showShopDialog(dialogInfo);
                            }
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
