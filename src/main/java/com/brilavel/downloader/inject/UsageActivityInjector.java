package com.brilavel.downloader.inject;

import com.brilavel.downloader.ui.activities.usage.UsageActivity;

/**
 * "Injects" the {@link UsageActivity} with any modules and other dependencies that it requires.
 */
public abstract class UsageActivityInjector {

    /**
     * Subcomponent type tied to UsageActivity. Its nested Builder is the abstract entry point for
     * creating one per activity.
     */
    public interface UsageActivitySubcomponent extends dagger.android.AndroidInjector<UsageActivity> {

        abstract class Builder extends dagger.android.AndroidInjector.Builder<UsageActivity> {

        }
    }
}
