/*
 * Three consent states whose codes 0 to 2 are read through b(). a() returns a Kotlin EnumEntries
 * list of all the constants.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum z {
  DEFAULT(0),
  ENABLED(1),
  DISABLED(2);

  private final int a;

  z(int value) {
    this.a = value;
  }

  public final int b() {
    return this.a;
  }

  public static kotlin.enums.EnumEntries a() {
    return c;
  }

  /**
   * Built once from values() during class initialization, and returned by a() on every call.
   */
  private static final kotlin.enums.EnumEntries c = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
