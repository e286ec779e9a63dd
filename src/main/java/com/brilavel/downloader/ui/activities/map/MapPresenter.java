/*
 * Drives the item detail screen. onElementSelected stores the Item and pushes its description, its
 * previews and, if it has a download URL, the action button to the view. A click starts the
 * download when storage write permission is held; otherwise it requests the permission and waits
 * for onRetry. The download runs on the io scheduler and reports progress through the view.
 * Failures are mapped to a network error or a general error before the progress dialog closes.
 */
package com.brilavel.downloader.ui.activities.map;

import android.Manifest;

import com.brilavel.downloader.model.DataHelper;
import com.brilavel.downloader.model.api.network.ApiErrorMapper;
import com.brilavel.downloader.model.entity.ErrorType;
import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.model.util.StringUtils;
import com.brilavel.downloader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MapPresenter extends BasePresenter<MapContract.View> implements MapContract.Presenter {

    /**
     * The whole array is sent with the permission request, but onActionClick checks only its first
     * entry.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Item element;

    MapPresenter(DataHelper dataHelper) {
        super(dataHelper);
    }

    private void startDownload() {
        // A click or retry before onElementSelected does nothing, since no Item is stored yet.
        if (element != null) {
            // The subscription is passed to addDisposable so the base presenter keeps track of it.
            // The progress callback forwards only progress and ignores parts.
            addDisposable(mDataHelper.downloadFile(element, (progress, parts) -> mMvpView.setDownloadProgress(progress))
                    .doOnSubscribe(disposable -> mMvpView.showProgressDialog())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            aVoid -> {
                                mMvpView.showDownloadResult(true);
                            },
                            throwable -> {
                                ApiErrorMapper errorMapper = new ApiErrorMapper(throwable);
                                // Both branches close the dialog with a false result. Only the
                                // toast differs: a network message for connection errors and a
                                // general message for anything else.
                                if (errorMapper.toErrorType() == ErrorType.CONNECTION_ERROR) {
                                    mMvpView.showNetworkError();
                                    mMvpView.showDownloadResult(false);
                                } else {
                                    mMvpView.showError();
                                    mMvpView.showDownloadResult(false);
                                }
                            }
                    ));
        }
    }

    @Override
    public void onActionClick() {
        if (mMvpView.hasPermissions(PERMISSIONS[0])) {
            startDownload();
        } else {
            // 209 must match the code that MapActivity checks in onRequestPermissionsResult, which
            // calls onRetry when the first result is granted.
            mMvpView.requestPermissions(PERMISSIONS, 209);
        }
    }

    @Override
    public void onElementSelected(Item element) {
        this.element = element;
        mMvpView.setInfoMessage(element.getDescription());
        mMvpView.showPreviews(element.getPreviews());
        if (!StringUtils.isEmpty(element.getDownloadUrl())) {
            mMvpView.showActionButton();
        }
    }

    @Override
    public void onRetry() {
        startDownload();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
