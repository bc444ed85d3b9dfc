/*
 * Three child-directed treatment settings, each mapped to the integer code -1, 0 or 1, which a()
 * returns.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum a0 {
  TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED(-1),
  TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE(0),
  TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE(1);

  private final int a;

  private a0(int value) {
    this.a = value;
  }

  public final int a() {
    return this.a;
  }
}
