/*
 * Dagger factory that supplies the preferences file name from StorageNames, using one shared
 * instance and throwing if the name is null.
 */
package com.brilavel.downloader.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsNameProvider implements Factory {
  private static final PrefsNameProvider INSTANCE = new PrefsNameProvider();

  public static Factory<String> create() {
    return INSTANCE;
  }

  public String get() {
    return Preconditions.checkNotNull(StorageNames.getPrefsName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
