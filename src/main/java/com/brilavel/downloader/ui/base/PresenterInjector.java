package com.brilavel.downloader.ui.base;

/**
 * Hands an activity the presenter that its subcomponent provides.
 */
public final class PresenterInjector {

    /**
     * Sets the field directly; this must happen before BaseActivity.onCreate uses presenter.
     */
    public static <P extends Presenter> void setPresenter(BaseActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
