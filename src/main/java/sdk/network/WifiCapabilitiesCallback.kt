/*
 * Reacts to network capability changes by recording the BSSID of a Wi-Fi access point that reports
 * a captive portal. It does so only while WiFiCollector is in the STARTED state. The BSSID is
 * normalised and stored asynchronously in CaptivePortalBssidStore's scope.
 */
package sdk.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.launch
import sdk.network.repository.collectors.wifi.WiFiCollector

class WifiCapabilitiesCallback : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        try {
            if (WiFiCollector.reason !== CollectorState2.STARTED) return

            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
            ) {
                return
            }

            val wifiManager = WiFiCollector.wifiManager
            val info = wifiManager.getConnectionInfo()
            // A network id of -1 means no Wi-Fi network is associated, so there is nothing to
            // record.
            if (info == null || info.getNetworkId() == -1) return

            val bssid = info.getBSSID()
            if (bssid.isNullOrEmpty()) return

            val normalized = WiFiCollector.captivePortalManager.normalizeBssid(bssid)
            // 02:00:00:00:00:00 is the placeholder Android reports when the real BSSID is not
            // available, so it is skipped.
            if (normalized != null && normalized != "02:00:00:00:00:00") {
                CaptivePortalBssidStore.scope.launch {
                    CaptivePortalBssidStore.recordAccessPoint(normalized)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
