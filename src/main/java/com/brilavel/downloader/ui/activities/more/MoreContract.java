/*
 * Pairs the more-apps screen's view, which only displays a list of MoreApp, with a presenter that
 * adds no calls of its own.
 */
package com.brilavel.downloader.ui.activities.more;

import com.brilavel.downloader.model.entity.MoreApp;
import com.brilavel.downloader.ui.base.BaseView;
import com.brilavel.downloader.ui.base.MvpPresenter;

import java.util.List;

public interface MoreContract {

    interface View extends BaseView {

        void showApps(List<MoreApp> apps);
    }

    interface Presenter extends MvpPresenter {
    }

}
