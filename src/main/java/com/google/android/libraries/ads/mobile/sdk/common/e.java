/*
 * Load result callbacks. Both default to doing nothing, so implementers override only what they
 * need.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public interface e {
    default void onAdFailedToLoad(s adError) {}

    default void onAdLoaded(Object ad) {}
}
