package org.greenrobot.eventbus;

import hu.gallaren.idokepv3.BoolResources;
import hu.gallaren.idokepv3.IdokepApplication;

/**
 * The app's device helper: whether it runs with the tablet layouts, read from the isTablet
 * resource, which the resource qualifiers set.
 */
public final class g {

    private g() {
    }

    public static boolean W() {
        return IdokepApplication.instance.getResources().getBoolean(BoolResources.isTablet);
    }
}
