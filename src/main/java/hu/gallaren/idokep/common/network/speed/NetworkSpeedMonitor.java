package hu.gallaren.idokep.common.network.speed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NetworkSpeedMonitor {
    public final ConnectivityManager connectivityManager;
    public final MutableStateFlow speedState;

    public NetworkSpeedMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        // Holds DEFAULT until updateSpeed runs.
        this.speedState = StateFlowKt.MutableStateFlow(NetworkSpeed.DEFAULT);
    }

    /**
     * Sets speedState from the active network's downstream bandwidth: under 150 kbps is SLOWEST,
     * under 1000 kbps SLOW, anything else or no network information DEFAULT.
     */
    public final NetworkSpeed updateSpeed() {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        NetworkSpeed speed = NetworkSpeed.DEFAULT;
        if (capabilities != null) {
            int kbps = capabilities.getLinkDownstreamBandwidthKbps();
            speed = kbps < 150 ? NetworkSpeed.SLOWEST : kbps < 1000 ? NetworkSpeed.SLOW : NetworkSpeed.DEFAULT;
        }
        speedState.setValue(speed);
        return speed;
    }

    public final NetworkSpeed getSpeed() {
        return (NetworkSpeed) this.speedState.getValue();
    }
}
