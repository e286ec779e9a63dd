package com.brilavel.downloader.inject;

import com.brilavel.downloader.ui.activities.splash.SplashActivity;

/**
 * "Injects" the {@link SplashActivity} with any modules and other dependencies that it requires.
 */
public abstract class SplashActivityInjector {

    /**
     * Subcomponent type tied to SplashActivity. Its nested Builder is the abstract entry point for
     * creating one per activity.
     */
    public interface SplashActivitySubcomponent extends dagger.android.AndroidInjector<SplashActivity> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<SplashActivity> {

        }
    }
}
