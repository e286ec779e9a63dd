package com.brilavel.downloader.model;

import a.b.c_2;

import com.brilavel.downloader.model.api.ApiGateway;
import com.brilavel.downloader.model.db.ContentStore;
import com.brilavel.downloader.model.source.LocalSource;
import com.brilavel.downloader.model.prefs.PreferenceStore;

import javax.a.a_2;

/**
 * Builds a new DataRepository on every get() call, pulling each dependency from its provider at
 * that moment.
 */
public final class DataHelperFactory implements c_2 {
  private final a_2<ApiGateway> apiProvider;

  private final a_2<LocalSource> localSourceProvider;

  private final a_2<PreferenceStore> preferencesProvider;

  private final a_2<ContentStore> databaseProvider;

  public DataHelperFactory(
      a_2<ApiGateway> apiProvider,
      a_2<LocalSource> localSourceProvider,
      a_2<PreferenceStore> preferencesProvider,
      a_2<ContentStore> databaseProvider) {
    this.apiProvider = apiProvider;
    this.localSourceProvider = localSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The argument order must match the DataRepository constructor: api, local source, preferences,
   * database.
   */
  public DataRepository get() {
    return new DataRepository(
        apiProvider.b(), localSourceProvider.b(), preferencesProvider.b(), databaseProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * Static entry point equivalent to calling the constructor directly.
   */
  public static c_2<DataRepository> create(
      a_2<ApiGateway> apiProvider,
      a_2<LocalSource> localSourceProvider,
      a_2<PreferenceStore> preferencesProvider,
      a_2<ContentStore> databaseProvider) {
    return new DataHelperFactory(apiProvider, localSourceProvider, preferencesProvider, databaseProvider);
  }
}
