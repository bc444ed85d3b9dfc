/*
 * Abstract layer between n and f that only passes the ad unit id upward.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public abstract class l extends n {
  public l(String adUnitId) {
    super(adUnitId);
  }
}
