package com.brilavel.downloader;

import com.brilavel.downloader.di.AppComponent;
import com.brilavel.downloader.di.ApplicationComponent;
import com.brilavel.downloader.model.DataHelper;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The application: builds the object graph of AppComponent, which injects the application and
 * gives each activity its presenter.
 */
public class MapsApplication extends DaggerApplication {

    DataHelper repository;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The application's own fields, repository included, are injected here, before
        // DaggerApplication receives the component, so repository is set from then on.
        ApplicationComponent component = AppComponent.builder().application(this).build();
        component.inject(this);
        return component;
    }
}
