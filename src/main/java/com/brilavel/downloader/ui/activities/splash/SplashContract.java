/*
 * Pairs the splash view, which needs only an openMain callback carrying version info that may be
 * null, with a presenter that adds nothing to the base Presenter.
 */
package com.brilavel.downloader.ui.activities.splash;

import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.ui.base.BaseView;
import com.brilavel.downloader.ui.base.Presenter;

public interface SplashContract {

    interface SplashViewContract extends BaseView {
        void openMain(AppVersionInfo appVersionInfo);
    }

    interface SplashPresenterContract extends Presenter {

    }

}
