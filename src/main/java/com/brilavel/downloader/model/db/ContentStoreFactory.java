/*
 * Builds a ContentStoreImpl from a context and a database name, both taken from providers, so each
 * get call returns a new store that opens its own database.
 */
package com.brilavel.downloader.model.db;

import android.content.Context;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ContentStoreFactory implements dagger.internal.Factory<ContentStoreImpl> {

    private final Provider<Context> contextProvider;
    private final Provider<String> dbNameProvider;

    public ContentStoreFactory(Provider<Context> contextProvider, Provider<String> dbNameProvider) {
        this.contextProvider = contextProvider;
        this.dbNameProvider = dbNameProvider;
    }

    @Override public ContentStoreImpl get() {
        return newContentStore();
    }

    public static dagger.internal.Factory<ContentStoreImpl> create(Provider<Context> contextProvider, Provider<String> dbNameProvider) {
        return new ContentStoreFactory(contextProvider, dbNameProvider);
    }

    /**
     * Both providers are read at call time rather than in the constructor, so their values are not
     * fixed when the factory is made.
     */
    public ContentStoreImpl newContentStore() {
        return new ContentStoreImpl(contextProvider.get(), dbNameProvider.get());
    }
}
