/*
 * Five error kinds with codes 0 to 4. No accessor here reads the stored code.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum c {
  INTERNAL_ERROR(0),
  FAILED_TO_LOAD(1),
  NOT_IN_TEST_MODE(2),
  ALREADY_OPEN(3),
  DISABLED(4);

  private final int a;

  private c(int value) {
    this.a = value;
  }
}
