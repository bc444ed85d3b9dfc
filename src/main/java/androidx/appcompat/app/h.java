package androidx.appcompat.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import hu.gallaren.idokepv3.activity.CustomIntertistialAdActivity;
import hu.gallaren.idokepv3.activity.SplashAdActivity;

/**
 * The full-screen ad activities' timer (message 1 when the ad's time is over): while the activity
 * is in front it goes on to the app, the splash to the dashboard, the interstitial to the screen it
 * interrupted.
 */
public final class h extends Handler {
    public final Object activity;

    public h(Object activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        if (activity instanceof SplashAdActivity) {
            SplashAdActivity splash = (SplashAdActivity) activity;
            if (splash.started) {
                splash.launchDashboard();
                splash.finish();
            }
        } else if (activity instanceof CustomIntertistialAdActivity) {
            CustomIntertistialAdActivity interstitial = (CustomIntertistialAdActivity) activity;
            if (interstitial.started) {
                interstitial.redirectToLauncher();
            }
        }
    }
}
