package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.e;
import com.google.android.libraries.ads.mobile.sdk.common.g;
import com.google.android.libraries.ads.mobile.sdk.common.s;

/**
 * Stand-in for the mobile ads SDK's interstitial ad (the SDK is not served). A load request is answered with a load
 * failure, as the banner stand-in does, so the app's failure handling runs and no interstitial is ever handed out.
 */
public interface b {
    Companion Companion = new Companion();

    void show(Activity activity);

    void setAdEventCallback(Object callback);

    final class Companion {
        public void load(g request, e callback) {
            callback.onAdFailedToLoad(new s());
        }
    }
}
