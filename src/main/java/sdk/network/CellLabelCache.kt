package sdk.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import sdk.network.repository.collectors.wifi.WiFiCollector

/**
 * The Wi-Fi identity cache: the BSSIDs seen on recent connections ([stateStore]), persisted in the
 * SDK's preferences, and the device's private address on each connection (its label), which
 * lets a reconnect be matched to the BSSID seen before.
 */
@SuppressLint("StaticFieldLeak")
internal object CellLabelCache {
    private const val PREF_KEY = "wifi_identity_cache"

    lateinit var appContext: Context
    val stateStore = BssidCache()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val labelsByHandle = ConcurrentHashMap<Long, String>()
    private val restored = AtomicBoolean(false)

    /** Restores the persisted cache once, then records the identity of the current Wi-Fi connection. */
    suspend fun discoverBssids() {
        if (restored.compareAndSet(false, true)) {
            val db = CrowdDatabaseProvider.getInstance(appContext)
            try {
                db.getStringPreference(PREF_KEY)?.let { stateStore.restoreFromJson(System.currentTimeMillis(), it) }
            } catch (e: JSONException) {
                // An unreadable cache is dropped so later restores do not fail on it again.
                db.setStringPreference(PREF_KEY, null)
            }
        }
        if (!WiFiCollector.hasPermissions()) return
        val info = WiFiCollector.wifiManager.connectionInfo ?: return
        WiFiCollector.resolveIdentity(info.bssid, WiFiCollector.sanitizeSsid(info.ssid), info.frequency)
    }

    /** Stores the BSSID observed on this connection; other BSSIDs lose their tie to the connection. */
    fun updateEntry(fingerprint: WiFiFingerprint, observedBssid: String, observedSsid: String?, isCaptivePortal: Boolean) {
        val handle = fingerprint.networkHandle
        synchronized(stateStore.lock) {
            val previous = stateStore.entries[observedBssid]
            stateStore.clearPrivateIpsExcept(handle, observedBssid)
            stateStore.entries[observedBssid] = BssidEntry(
                bssid = observedBssid,
                ssid = observedSsid ?: previous?.ssid,
                handle = handle,
                freq = fingerprint.frequency,
                gw = fingerprint.gatewayHash,
                v6 = fingerprint.ipv6PrefixHash,
                pip = if (previous?.handle == handle) previous.pip else labelsByHandle[handle],
                metered = fingerprint.isMetered,
                captive = fingerprint.isCaptivePortal || isCaptivePortal,
                observedAt = System.currentTimeMillis(),
            )
            stateStore.trimToLimit()
        }
        scope.launch { persistState() }
    }

    /** The device's private IPv4 address on the network with this handle, remembered for the handle. */
    fun resolveLabel(handle: Long): String? {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.allNetworks.firstOrNull { it.networkHandle == handle } ?: return labelsByHandle[handle]
        val label = connectivityManager.getLinkProperties(network)?.linkAddresses
            ?.map { it.address }
            ?.firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
            ?.hostAddress ?: return labelsByHandle[handle]
        labelsByHandle[handle] = label
        return label
    }

    /** Forgets the identity tied to this connection (the device roamed to another access point). */
    fun evict(handle: Long) {
        labelsByHandle.remove(handle)
        synchronized(stateStore.lock) {
            stateStore.entries.values.removeAll { it.handle == handle }
        }
        scope.launch { persistState() }
    }

    suspend fun persistState() {
        CrowdDatabaseProvider.getInstance(appContext).setStringPreference(PREF_KEY, stateStore.serialize())
    }
}
