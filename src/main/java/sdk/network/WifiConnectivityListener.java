package sdk.network;

import sdk.data.model.ConnectivityInfo;
import sdk.data.model.ConnectivityType;
import sdk.data.model.WiFiConnectionInfo;
import sdk.network.repository.collectors.connectivity.ConnectivityListener;
import sdk.network.repository.collectors.wifi.WiFiCollector;

/**
 * Connectivity listener for {@link WiFiCollector}.
 *
 * When WiFi is the active transport and a new BSSID appears, the running discovery job is
 * cancelled and a new one is started for that BSSID. When the transport is no longer WiFi,
 * the stored BSSID and router info are cleared and the discovery job is cancelled.
 */
public final class WifiConnectivityListener implements ConnectivityListener {

    @Override
    public void onConnectivityChanged(ConnectivityInfo info) {
        info.getClass();
        String bssid = null;
        WiFiConnectionInfo wifiInfo = info.getWifiInfo();
        if (wifiInfo != null) {
            bssid = wifiInfo.getBssid();
        }

        WiFiCollector wiFiCollector = WiFiCollector.INSTANCE;
        // Identity tracking runs on every change, before the BSSID and transport filters below.
        wiFiCollector.trackWifiIdentity(info);
        // WiFi with a null BSSID matches neither branch, so the stored BSSID, router info and job
        // stay as they are.
        if (info.getType() == ConnectivityType.WIFI && bssid != null) {
            // A repeated callback for the same BSSID returns here and leaves the running discovery
            // job untouched.
            if (bssid.equals(WiFiCollector.lastBssid)) return;
            // The BSSID is recorded before the new job starts, so callbacks for it during
            // discovery return early.
            WiFiCollector.lastBssid = bssid;
            kotlinx.coroutines.Job job = WiFiCollector.discoveryJob;
            if (job != null) {
                job.cancel(null);
            }
            WiFiCollector.discoveryJob = kotlinx.coroutines.BuildersKt.launch(
                    wiFiCollector.getScope$idokepv3(),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new androidx.compose.ui.input.pointer.c0(bssid, null, (byte) 15)
            );
        } else if (info.getType() != ConnectivityType.WIFI) {
            WiFiCollector.lastBssid = null;
            WiFiCollector.currentRouterInfo = null;
            kotlinx.coroutines.Job job = WiFiCollector.discoveryJob;
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
