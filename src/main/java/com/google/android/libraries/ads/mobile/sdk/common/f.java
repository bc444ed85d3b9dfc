/*
 * Concrete subclass of l whose a() returns itself, so chained setters keep working.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public final class f extends l {
  public f(String adUnitId) {
    super(adUnitId);
  }

  @Override
  public final n a() {
    return this;
  }
}
