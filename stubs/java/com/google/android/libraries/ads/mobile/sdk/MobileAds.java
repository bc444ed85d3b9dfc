package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's entry point (the SDK is not served): initializing it sets nothing up, since the
 * stand-in's loads answer with a load failure and need no set-up.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
