/*
 * Holds request configuration: child-directed and under-age settings, a content rating y, a list
 * of test device ids and a consent state z. a(Context) reports whether the current device is one
 * of the listed test devices.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import dramerex.o21;
import dramerex.sh;

import android.content.Context;

import java.util.ArrayList;

public final class c0 {
  public static final x Companion = new x();
  public final a0 a;
  public final b0 b;
  public final y c;
  public final ArrayList d;
  public final z e;

  public c0(a0 childDirectedTreatment, b0 ageOfConsent, y maxAdContentRating, ArrayList testDeviceIds, z consentStatus) {
    this.a = childDirectedTreatment;
    this.b = ageOfConsent;
    this.c = maxAdContentRating;
    this.d = testDeviceIds;
    this.e = consentStatus;
  }

  public final boolean a(Context context) {
    context.getClass();
    sh provider = o21.f;
    // The device id comes from sh.f(context). a() is true only when that id appears in list d.
    String deviceId = sh.f(context);
    return kotlin.collections.t.b0(this.d, deviceId);
  }
}
