/*
 * Pairs the item detail screen's view and presenter. The view exposes calls for rendering,
 * progress and permissions. The presenter receives the selected Item, action clicks, and retries
 * after a permission is granted.
 */
package com.brilavel.downloader.ui.activities.map;

import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.ui.base.BaseView;
import com.brilavel.downloader.ui.base.MvpPresenter;

public interface MapContract {

    interface View extends BaseView {

        void setInfoMessage(String infoMessage);

        void showPreviews(String[] previewsUrl);

        void setDownloadProgress(int progress);

        void showDownloadResult(boolean isSuccess);

        boolean hasPermissions(String... permissions);

        void showActionButton();

        void showNetworkError();

        void showError();

        void showProgressDialog();

        /**
         * This has the same signature as Activity.requestPermissions, and MapActivity declares no
         * method of its own for it.
         */
        void requestPermissions(String[] permissions, int requestCode);
    }

    interface Presenter extends MvpPresenter<View> {

        void onActionClick();

        void onElementSelected(Item element);

        void onRetry();
    }

}
