/*
 * Stand-in for the audience-measurement SDK (not served by Maven Central): the application hands
 * it its context at start.
 */
package com.gemius.sdk.internal;

import android.content.Context;

public final class Dependencies {
    private static Context context;

    private Dependencies() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
