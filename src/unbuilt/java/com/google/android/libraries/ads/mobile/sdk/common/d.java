/*
 * Load info that keeps only the ad unit id. The error code is null-checked but not stored.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public final class d extends _COROUTINE.b {
    public final String a;

    public d(c errorCode, String adUnitId) {
        errorCode.getClass();
        this.a = adUnitId;
    }
}
