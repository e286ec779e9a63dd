/*
 * Pairs a usage view that shows a description and plays a video path with a presenter that adds
 * nothing to the base Presenter.
 */
package com.brilavel.downloader.ui.activities.usage;

import com.brilavel.downloader.ui.base.BaseView;
import com.brilavel.downloader.ui.base.Presenter;

public interface UsageContract {

    interface UsageViewContract extends BaseView {
        void showDescription(String description);
        void playVideo(String video);
    }

    interface UsagePresenterContract extends Presenter {

    }

}
