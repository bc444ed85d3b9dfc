package org.osmdroid.tileprovider.modules;

import android.content.Context;

import sdk.network.AppPreferences;
import sdk.network.TrueTimeCollector;

/**
 * The SDK's providers, reached under this name: each hands out a component set up for the
 * application context.
 */
public final class e {

    /** The synced-time collector, with its preferences set. */
    public static TrueTimeCollector q(Context context) {
        TrueTimeCollector.INSTANCE.p3Prefs = n(context);
        return TrueTimeCollector.INSTANCE;
    }

    /** The SDK's preferences, kept in its measurement database. */
    public static AppPreferences n(Context context) {
        return new AppPreferences(context.getApplicationContext());
    }
}
