package androidx.compose.foundation.gestures

import android.net.wifi.WifiInfo
import android.view.Choreographer
import org.json.JSONException
import sdk.network.CellLabelCache
import sdk.network.CollectorState2
import sdk.network.HashUtils
import sdk.network.MeasurementDatabase
import sdk.network.SubscriptionChangeListener
import sdk.network.repository.collectors.connectivity.ConnectivityCollector
import sdk.network.repository.collectors.wifi.WiFiCollector

internal suspend fun idleTask() {}
internal fun choreographerTask(): Choreographer = Choreographer.getInstance()

// ============================================
// Persistence / cache maintenance tasks
// ============================================
internal suspend fun restoreWifiIdentityCache() {
    // Every failure is swallowed. Only a JSONException also wipes the stored value, so later
    // restores do not keep failing on it.
    try {
        val json = MeasurementDatabase.getInstance(CellLabelCache.appContext)
            .getStringPreference("wifi_identity_cache")
        if (json != null) {
            CellLabelCache.stateStore.apply {
                loadJson(System.currentTimeMillis(), json)
                synchronized(lock) {
                    entries.size
                }
            }
        }
    } catch (e: JSONException) {
        e.message
        // the stored cache is unreadable, so clear it
        try {
            MeasurementDatabase.getInstance(CellLabelCache.appContext)
                .setStringPreference("wifi_identity_cache", null)
        } catch (_: Exception) {
        }
    } catch (e: Exception) {
        e.message
    }
}

internal suspend fun evictStaleWifiIdentities() {
    try {
        CellLabelCache.stateStore.apply {
            val now = System.currentTimeMillis()
            synchronized(lock) {
                // Removal goes through the iterator under the lock; removing from the map directly
                // while iterating would throw ConcurrentModificationException. 604_800_000 ms is 7
                // × 86_400_000 ms.
                val iter = entries.values.iterator()
                while (iter.hasNext()) {
                    // drop identities not seen for more than 7 days
                    if (now - iter.next().lastSeen > 604_800_000L) {
                        iter.remove()
                    }
                }
            }
        }
        // The store is written back after every pass, even when nothing was evicted, and outside
        // the lock.
        MeasurementDatabase.getInstance(CellLabelCache.appContext)
            .setStringPreference("wifi_identity_cache", CellLabelCache.stateStore.toJson())
    } catch (e: Exception) {
        e.message
    }
}

internal fun subscribeConnectivity() {
    ConnectivityCollector.subscriptionListener = SubscriptionChangeListener(0)
}

internal fun resolveWifiIdentity() {
    try {
        // Returns silently unless the collector is STARTED with permissions granted, or when
        // connectionInfo is null.
        if (WiFiCollector.reason != CollectorState2.STARTED || !WiFiCollector.hasPermissions()) return
        val connectionInfo: WifiInfo = WiFiCollector.wifiManager.connectionInfo ?: return
        // only resolve when the BSSID can be normalized
        HashUtils.normalizeMacAddress(connectionInfo.bssid) ?: return
        // The raw bssid is passed on, not the normalized value checked above.
        WiFiCollector.resolveIdentity(
            bssid = connectionInfo.bssid,
            ssid = WiFiCollector.sanitizeSsid(connectionInfo.ssid),
            frequencyMhz = connectionInfo.frequency
        )
    } catch (e: Exception) {
        e.message
    }
}
