/*
 * Dagger provider for the preference store: it holds providers for the context and file name
 * rather than values, asking each for a fresh value whenever a store is built.
 */
package com.brilavel.downloader.model.prefs;

import android.content.Context;

/**
 * Provider giving a new store per get() call; name selects the preferences file, so equal names
 * share data.
 */
public final class SharedPreferenceStoreFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<String> nameProvider;

    public SharedPreferenceStoreFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    /**
     * Static entry point that only wraps the two providers.
     */
    public static dagger.internal.Factory<SharedPreferenceStore> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> nameProvider) {
        return new SharedPreferenceStoreFactory(contextProvider, nameProvider);
    }

    public SharedPreferenceStore newSharedPrefsStore() {
        // Context and name are resolved at this moment, so a change in either provider affects
        // later stores only.
        return new SharedPreferenceStore(this.contextProvider.get(), this.nameProvider.get());
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newSharedPrefsStore();
    }
}
