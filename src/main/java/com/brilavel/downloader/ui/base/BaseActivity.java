/*
 * Life-cycle base for the screens. onCreate sets the layout, binds views and sets the up arrow,
 * then attaches and initializes the presenter. onStart and onStop forward to start and stop.
 * onDestroy detaches the presenter before unbinding the views.
 */
package com.brilavel.downloader.ui.base;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the screens: injected by Dagger, shows getLayoutId(), binds its views and drives the
 * presenter through the activity's life cycle.
 */
public abstract class BaseActivity<P extends Presenter> extends DaggerAppCompatActivity
        implements BaseView {

    /**
     * Set through PresenterInjector while super.onCreate injects the activity. It must be non-null
     * before attachView below.
     */
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract boolean isHomeEnabled();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeEnabled());
        }
        // The view is attached before initialize, because initialize may start work whose results
        // go to mMvpView.
        presenter.attachView(this);
        presenter.initialize();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back, which finishes the screen; MainScreenTest checks this on
            // MoreActivity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaching first disposes the presenter's subscriptions, so no late result reaches views
        // that unbind is about to clear.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }
}
