/*
 * Four corner positions, each with a fixed code from 0 to 3.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum a {
  TOP_LEFT(0),
  TOP_RIGHT(1),
  BOTTOM_RIGHT(2),
  BOTTOM_LEFT(3);

  private final int a;

  private a(int value) {
    this.a = value;
  }

  public final int a() {
    return this.a;
  }
}
