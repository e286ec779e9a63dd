/*
 * Shared presenter state: the data helper from the constructor, the view cast to V on attach, and
 * a CompositeDisposable that detachView clears before it drops the view.
 */
package com.brilavel.downloader.ui.base;

import com.brilavel.downloader.model.DataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the data helper and the attached view; subscriptions added here end with the view.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter {

    protected final DataHelper mDataHelper;
    protected V mMvpView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected BasePresenter(DataHelper dataHelper) {
        this.mDataHelper = dataHelper;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        // The cast is unchecked, so a view that is not a V fails only later, where mMvpView is
        // used as a V.
        this.mMvpView = (V) view;
    }

    @Override
    public void detachView() {
        // clear disposes the current subscriptions but keeps the set usable, so a later attachView
        // and addDisposable still work.
        disposables.clear();
        this.mMvpView = null;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
