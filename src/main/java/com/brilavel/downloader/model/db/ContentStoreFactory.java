package com.brilavel.downloader.model.db;

import android.content.Context;

import javax.a.a_2;

@SuppressWarnings("unchecked")
public final class ContentStoreFactory implements a.b.c_2<ContentStoreImpl> {

    private final a_2<Context> contextProvider;
    private final a_2<String> dbNameProvider;

    public ContentStoreFactory(a_2<Context> contextProvider, a_2<String> dbNameProvider) {
        this.contextProvider = contextProvider;
        this.dbNameProvider = dbNameProvider;
    }

    @Override public ContentStoreImpl b() {
        return newContentStore();
    }

    public static a.b.c_2<ContentStoreImpl> create(a_2<Context> contextProvider, a_2<String> dbNameProvider) {
        return new ContentStoreFactory(contextProvider, dbNameProvider);
    }

    public ContentStoreImpl newContentStore() {
        // Both providers are read at call time, not when the factory is built.
        return new ContentStoreImpl(contextProvider.b(), dbNameProvider.b());
    }
}
