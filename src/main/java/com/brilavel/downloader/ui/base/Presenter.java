package com.brilavel.downloader.ui.base;

/**
 * A screen's presenter, driven by the life cycle of its BaseActivity.
 */
public interface Presenter {

    /**
     * attachView comes before initialize, start and stop; detachView comes last.
     */
    void attachView(BaseView view);

    void detachView();

    /**
     * Called once, after the view is attached.
     */
    void initialize();

    void start();

    void stop();
}
