package com.google.android.libraries.ads.mobile.sdk.banner;

/**
 * Stand-in for the mobile ads SDK's loaded banner ad (the SDK is not served).
 */
public interface d {
}
