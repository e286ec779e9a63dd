package com.brilavel.downloader.inject;

import a.b.c_2;
import a.b.f;

/**
 * Has no state, so one shared instance serves every caller that asks for the database name.
 */
public final class DatabaseNameProvider implements c_2 {
  private static final DatabaseNameProvider INSTANCE = new DatabaseNameProvider();

  public static c_2<String> create() {
    return INSTANCE;
  }

  public String get() {
    // The wrapped call rejects a null name with this message; the constant returned here is never
    // null.
    return f.a(StorageNames.getDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Generic accessor that forwards to get(), so both paths always return the same name.
   */
  @Override
  public Object b() {
    return get();
  }
}
