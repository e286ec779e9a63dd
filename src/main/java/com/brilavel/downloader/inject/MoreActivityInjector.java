package com.brilavel.downloader.inject;

import com.brilavel.downloader.ui.activities.more.MoreActivity;

/**
 * "Injects" the {@link MoreActivity} with any modules and other dependencies that it requires.
 */
public abstract class MoreActivityInjector {

    /**
     * Subcomponent type tied to MoreActivity. Its nested Builder is the abstract entry point for
     * creating one per activity.
     */
    public interface MoreActivitySubcomponent extends dagger.android.AndroidInjector<MoreActivity> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<MoreActivity> {

        }
    }
}
