/*
 * Loads a full-screen interstitial, shows it from an InterstitialAdActivity, then sends that
 * activity on to the next screen. A single shared instance keeps the loaded ad and its flags. Load
 * results arrive as callbacks: when a launch is pending, a loaded ad is shown at once and a
 * failure goes straight to dismiss. Dismissing with forceDismiss false starts loading the next ad.
 */
package hu.gallaren.idokepv3.ads;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.s;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.activity.InterstitialAdActivity;
import hu.gallaren.idokepv3.activity.Launcher;
import hu.gallaren.idokepv3.utils.DownloadLimiter;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class InterstitialAdManager implements com.google.android.libraries.ads.mobile.sdk.common.e {
    /**
     * volatile so the double-checked lookup in getInstance sees a fully built instance.
     */
    public static volatile InterstitialAdManager instance;

    /**
     * Screen to open after the ad; when null, dismiss opens Launcher.
     */
    public static Intent pendingIntent = null;

    public com.google.android.libraries.ads.mobile.sdk.interstitial.b interstitialAd;
    public boolean adLoaded;
    public boolean loadFailed;
    /**
     * When set, activity must be non-null: dismiss and onAdLoaded both use it.
     */
    public boolean launchPending;
    public InterstitialAdActivity activity;

    public static InterstitialAdManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (InterstitialAdManager.class) {
            if (instance == null) {
                IdokepApplication app = IdokepApplication.instance;
                instance = new InterstitialAdManager();
            }
            return instance;
        }
    }

    public final void dismiss(boolean forceDismiss) {
        if (launchPending) {
            if (pendingIntent == null) {
                activity.startActivity(new Intent(activity, Launcher.class));
            } else {
                activity.startActivity(pendingIntent);
            }
            activity.finish();
            launchPending = false;
        }

        // A failed load passes true, so a failure does not start another load in a loop.
        if (!forceDismiss) {
            loadAd();
        }

        // Cleared after each dismiss, so the manager holds no activity until one is set again.
        activity = null;
    }

    public final void loadAd() {
        // Both flags reset before the request, so results from the last load are not read as
        // current.
        loadFailed = false;
        adLoaded = false;
        DownloadLimiter.getInstance().recordDownload("ADVERT fullscreen");
        com.google.android.libraries.ads.mobile.sdk.common.g request = new com.google.android.libraries.ads.mobile.sdk.common.g(
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new LinkedHashSet(),
                null,
                new LinkedHashMap(),
                new Bundle(),
                new HashSet(),
                new HashSet(),
                new LinkedHashMap(),
                null
        );

        // The load's result arrives in onAdLoaded or onAdFailedToLoad.
        com.google.android.libraries.ads.mobile.sdk.interstitial.b.Companion.load(request, this);
    }

    /**
     * Call only after onAdLoaded has set interstitialAd; a null ad throws.
     */
    public final void show(InterstitialAdActivity self) {
        interstitialAd.show(self);
        interstitialAd.setAdEventCallback(new InterstitialAdWrapper(this));
    }

    @Override
    public final void onAdFailedToLoad(s adError) {
        loadFailed = true;
        // adLoaded also becomes true here, marking the load as finished whether or not an ad
        // exists.
        adLoaded = true;
        dismiss(true);
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        com.google.android.libraries.ads.mobile.sdk.interstitial.b interstitial = (com.google.android.libraries.ads.mobile.sdk.interstitial.b) loadedAd;
        interstitialAd = interstitial;
        adLoaded = true;
        loadFailed = false;
        if (launchPending) {
            show(activity);
        }
    }
}
