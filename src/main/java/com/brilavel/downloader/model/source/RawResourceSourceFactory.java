/*
 * Dagger provider for the raw resource source, resolving the context through its provider every
 * time a source is built.
 */
package com.brilavel.downloader.model.source;

import android.content.Context;

/**
 * Provider that builds a fresh source with the current context on each get() call.
 */
public final class RawResourceSourceFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    public RawResourceSourceFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point; it only wraps the given provider, and nothing is built until get() or
     * newSource() runs.
     */
    public static dagger.internal.Factory<RawResourceSource> create(javax.inject.Provider<Context> contextProvider) {
        return new RawResourceSourceFactory(contextProvider);
    }

    public RawResourceSource newSource() {
        return new RawResourceSource(this.contextProvider.get());
    }

    @Override // javax.inject.Provider
    public Object get() {
        return newSource();
    }
}
