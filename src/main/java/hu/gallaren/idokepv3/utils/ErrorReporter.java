package hu.gallaren.idokepv3.utils;

import android.util.Log;

import hu.gallaren.idokep.common.analytics.AnalyticsTracker;

/**
 * The app's crash and analytics reporter, written from its callers. Stand-in: no reporting service
 * is in the build, so while reporting is enabled a report goes to the log.
 */
public final class ErrorReporter implements AnalyticsTracker {
    private static ErrorReporter instance;
    private static boolean enabled;
    public boolean canRequestAds;

    public static ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void setCanRequestAds(boolean value) {
        canRequestAds = value;
    }

    public void report(Throwable throwable) {
        if (enabled) {
            Log.w("ErrorReporter", throwable);
        }
    }
}
