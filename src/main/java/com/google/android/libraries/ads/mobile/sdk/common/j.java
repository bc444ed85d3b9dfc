/*
 * Three age categories with codes 0 to 2, and no accessor for the code.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum j {
  UNSPECIFIED(0),
  CHILD(1),
  TEEN(2);

  private final int a;

  private j(int value) {
    this.a = value;
  }
}
