package com.brilavel.downloader.model.source;

import android.content.Context;

/**
 * Provider that builds a fresh source with the current context on each b() call.
 */
public final class RawResourceSourceFactory implements a.b.c_2 {
    private final javax.a.a_2<Context> contextProvider;

    public RawResourceSourceFactory(javax.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static a.b.c_2<RawResourceSource> create(javax.a.a_2<Context> contextProvider) {
        return new RawResourceSourceFactory(contextProvider);
    }

    public RawResourceSource newSource() {
        // The context is taken from the provider at creation time, not at construction of the
        // factory.
        return new RawResourceSource(this.contextProvider.b());
    }

    @Override // javax.a.a_2
    public Object b() {
        return newSource();
    }
}
