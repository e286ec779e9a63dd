package com.brilavel.downloader.inject;

import a.b.c_2;
import a.b.f;

/**
 * Has no state, so one shared instance serves every caller that asks for the preferences file
 * name.
 */
public final class PrefsNameProvider implements c_2 {
  private static final PrefsNameProvider INSTANCE = new PrefsNameProvider();

  public static c_2<String> create() {
    return INSTANCE;
  }

  public String get() {
    // The wrapped call rejects a null name with this message; the constant returned here is never
    // null.
    return f.a(StorageNames.getPrefsName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
