/*
 * Dagger factory that supplies the database file name from StorageNames, using one shared instance
 * and throwing if the name is ever null.
 */
package com.brilavel.downloader.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameProvider implements Factory {
  private static final DatabaseNameProvider INSTANCE = new DatabaseNameProvider();

  public static Factory<String> create() {
    return INSTANCE;
  }

  public String get() {
    return Preconditions.checkNotNull(StorageNames.getDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
