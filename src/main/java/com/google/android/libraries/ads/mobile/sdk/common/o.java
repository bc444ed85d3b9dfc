/*
 * Show-error kinds with the codes 0, 1, 3, 4 and 5. No constant uses code 2.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum o {
  INTERNAL_ERROR(0),
  AD_REUSED(1),
  APP_NOT_FOREGROUND(3),
  MEDIATION_SHOW_ERROR(4),
  H5_SHOW_AD_NOT_LOADED(5);

  private final int a;

  private o(int value) {
    this.a = value;
  }

  public final int a() {
    return this.a;
  }
}
