package com.brilavel.downloader.model.prefs;

import android.content.Context;

/**
 * Provider giving a new store per b() call; name selects the preferences file, so equal names
 * share data.
 */
public final class SharedPreferenceStoreFactory implements a.b.c_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<String> nameProvider;

    public SharedPreferenceStoreFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static a.b.c_2<SharedPreferenceStore> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
        return new SharedPreferenceStoreFactory(contextProvider, nameProvider);
    }

    public SharedPreferenceStore newSharedPrefsStore() {
        // Both providers are queried on every call.
        return new SharedPreferenceStore(this.contextProvider.b(), this.nameProvider.b());
    }

    @Override // javax.a.a_2
    public Object b() {
        return newSharedPrefsStore();
    }
}
