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
    public interface MainActivitySubcomponent extends a.a.b_2<MainActivity> {

        abstract class Builder extends a.a.b_2.a_2<MainActivity> {

        }
    }
}
