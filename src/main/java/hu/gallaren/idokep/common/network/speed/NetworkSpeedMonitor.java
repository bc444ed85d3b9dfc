package hu.gallaren.idokep.common.network.speed;

import android.net.ConnectivityManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NetworkSpeedMonitor {
    public final ConnectivityManager connectivityManager;
    public final MutableStateFlow speedState;

    public NetworkSpeedMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        // Holds DEFAULT until speedState is updated; this class never changes it.
        this.speedState = StateFlowKt.MutableStateFlow(NetworkSpeed.DEFAULT);
    }

    public final NetworkSpeed getSpeed() {
        return (NetworkSpeed) this.speedState.getValue();
    }
}
