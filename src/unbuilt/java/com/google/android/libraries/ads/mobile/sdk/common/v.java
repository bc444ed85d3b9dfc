/*
 * Callback that receives a d, which carries the ad unit id of a load.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public interface v {
    void a(d adLoadInfo);
}
