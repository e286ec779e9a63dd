/*
 * Dagger factory that builds a DataRepository from four providers. The providers are the API
 * gateway, the local source, the preference store and the content store.
 */
package com.brilavel.downloader.model;

import dagger.internal.Factory;

import com.brilavel.downloader.model.api.ApiGateway;
import com.brilavel.downloader.model.db.ContentStore;
import com.brilavel.downloader.model.source.LocalSource;
import com.brilavel.downloader.model.prefs.PreferenceStore;

import javax.inject.Provider;

public final class DataHelperFactory implements Factory {
  private final Provider<ApiGateway> apiProvider;

  private final Provider<LocalSource> localSourceProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ContentStore> databaseProvider;

  public DataHelperFactory(
      Provider<ApiGateway> apiProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ContentStore> databaseProvider) {
    this.apiProvider = apiProvider;
    this.localSourceProvider = localSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call builds a new repository and asks every provider for its dependency at that moment,
   * so whether instances are shared depends on the providers' own scoping.
   */
  public DataRepository get() {
    return new DataRepository(
        apiProvider.get(), localSourceProvider.get(), preferencesProvider.get(), databaseProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers; nothing is resolved until get is called.
   */
  public static Factory<DataRepository> create(
      Provider<ApiGateway> apiProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ContentStore> databaseProvider) {
    return new DataHelperFactory(apiProvider, localSourceProvider, preferencesProvider, databaseProvider);
  }
}
