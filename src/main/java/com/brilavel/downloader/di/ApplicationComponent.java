/*
 * Declares the application's object graph: the builder takes the Application, build() returns the
 * component, and inject(MapsApplication) fills the application's injected fields before the graph
 * serves as its injector.
 */
package com.brilavel.downloader.di;

import android.app.Application;

import com.brilavel.downloader.MapsApplication;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The application's object graph; AppComponent implements it.
 */
public interface ApplicationComponent extends AndroidInjector<DaggerApplication> {

    void inject(MapsApplication application);

    interface Builder {
        Builder application(Application application);

        ApplicationComponent build();
    }
}
