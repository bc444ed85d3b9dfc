package hu.gallaren.idokep.common.network.speed;

import android.net.ConnectivityManager;

import kotlinx.coroutines.flow.f1;
import kotlinx.coroutines.flow.m;

public final class NetworkSpeedMonitor {
    public final ConnectivityManager connectivityManager;
    public final f1 speedState;

    public NetworkSpeedMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        // Holds DEFAULT until speedState is updated; this class never changes it.
        this.speedState = m.c(NetworkSpeed.DEFAULT);
    }

    public final NetworkSpeed getSpeed() {
        return (NetworkSpeed) this.speedState.getValue();
    }
}
