/*
 * Keeps TrackingHelper.networkAvailable in step with the system network callbacks. The flag is set
 * true when a network becomes available and false when one is lost or none can be found. Because
 * each callback simply overwrites the field, the flag reflects only the most recent callback.
 */
package com.obrazo.sdk.utils;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final TrackingHelper trackingHelper;

    public NetworkChangeCallback(final TrackingHelper trackingHelperParam) {
        trackingHelper = trackingHelperParam;
    }

    @Override
    public final void onAvailable(final Network paramNetwork) {
        super.onAvailable(paramNetwork);
        trackingHelper.networkAvailable = true;
    }

    @Override
    public final void onLost(final Network paramNetwork) {
        super.onLost(paramNetwork);
        trackingHelper.networkAvailable = false;
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        trackingHelper.networkAvailable = false;
    }
}
