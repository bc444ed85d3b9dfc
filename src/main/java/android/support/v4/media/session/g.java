package android.support.v4.media.session;

import android.content.Context;

import hu.gallaren.idokepv3.BoolResources;

/**
 * The app's theme helper: whether the night colours are in use, read from the isNightMode
 * resource, which the night qualifier sets.
 */
public final class g {

    private g() {
    }

    public static boolean r(Context context) {
        return context.getResources().getBoolean(BoolResources.isNightMode);
    }
}
