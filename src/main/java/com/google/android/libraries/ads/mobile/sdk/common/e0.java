/*
 * Single-method interface for the video lifecycle callbacks. The method returns nothing.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public interface e0 {
    void getVideoLifecycleCallbacks();
}
