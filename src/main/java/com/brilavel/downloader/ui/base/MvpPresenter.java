package com.brilavel.downloader.ui.base;

/**
 * A presenter of the given view type.
 */
public interface MvpPresenter<V extends BaseView> extends Presenter {
}
