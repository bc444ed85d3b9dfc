/*
 * Three under-age-of-consent settings, stored with the integer codes -1, 0 and 1 that a() returns.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum b0 {
  TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED(-1),
  TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE(0),
  TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE(1);

  private final int a;

  private b0(int value) {
    this.a = value;
  }

  public final int a() {
    return this.a;
  }
}
