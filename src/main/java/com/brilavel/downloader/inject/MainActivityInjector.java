package com.brilavel.downloader.inject;

import com.brilavel.downloader.ui.activities.main.MainActivity;

/**
 * "Injects" the {@link MainActivity} with any modules and other dependencies that it requires.
 */
public abstract class MainActivityInjector {

    /**
     * Subcomponent type tied to MainActivity. Its nested Builder is the abstract entry point for
     * creating one per activity.
     */
    public interface MainActivitySubcomponent extends dagger.android.AndroidInjector<MainActivity> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<MainActivity> {

        }
    }
}
