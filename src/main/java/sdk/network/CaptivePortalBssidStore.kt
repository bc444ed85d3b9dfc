package sdk.network

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * In-memory store of BSSIDs flagged as captive portal access points.
 *
 * Each entry is keyed by lowercase-normalised BSSID and stores its detection
 * timestamp. The list is persisted by [saveBssids] and restored by [loadBssids];
 * entries older than [captivePortalExpirationMs] are discarded when loading.
 */
internal object CaptivePortalBssidStore {

    private const val PREF_KEY = "captive_portal_bssid_list"
    /**
     * 30 * 24 * 3,600,000 = 2,592,000,000 ms. That is larger than Int.MAX_VALUE, so the L suffix
     * is needed to keep the product a Long.
     */
    private const val captivePortalExpirationMs = 30 * 24 * 3600_000L // 30 days

    lateinit var appContext: Context
    lateinit var trueTimeCollector: TrueTimeCollector
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val lock = Any()
    /**
     * Keys are normalised BSSIDs. Reads and loads go through lock.
     */
    private val bssidTimestamps = mutableMapOf<String, Long>()

    /**
     * Returns true if [rawBssid] has been flagged as belonging to a captive
     * portal access point. Returns false for null, blank, or the placeholder
     * 02:00:00:00:00:00 BSSID.
     */
    fun isCaptivePortalBssid(rawBssid: String?): Boolean {
        val bssid = normalizeBssid(rawBssid) ?: return false
        // Never track the placeholder BSSID
        if (bssid == "02:00:00:00:00:00") return false
        synchronized(lock) {
            return bssid in bssidTimestamps
        }
    }

    fun normalizeBssid(rawBssid: String?): String? {
        // Trimming and lowercasing map " AA:BB:..." and "aa:bb:..." to the same key.
        // Whitespace-only input becomes null.
        val bssid = rawBssid?.trim()?.lowercase() ?: return null
        return bssid.ifEmpty { null }
    }

    /** Flags a BSSID as behind a captive portal, stamped with the collector's time, and persists the list. */
    suspend fun recordAccessPoint(bssid: String) {
        val detectedAtMs = trueTimeCollector.getTrueTime().timestamp
        synchronized(lock) {
            bssidTimestamps[bssid] = detectedAtMs
        }
        saveBssids()
    }

    fun saveBssids() {
        try {
            synchronized(lock) {
                val jsonArray = JSONArray()
                for ((bssid, detectedAtMs) in bssidTimestamps) {
                    jsonArray.put(
                        JSONObject()
                            .put("bssid", bssid)
                            .put("detectedAtMs", detectedAtMs)
                    )
                }
                CrowdDatabaseProvider.getInstance(appContext).setStringPreference(PREF_KEY, jsonArray.toString())
            }
        } catch (e: Exception) {
        }
    }

    suspend fun loadBssids() {
        try {
            val rawList = CrowdDatabaseProvider.getInstance(appContext).getStringPreference(PREF_KEY) ?: return
            val jsonArray = JSONArray(rawList)
            // Entry age is measured against the collector's time, not the stored timestamps' own
            // clock.
            val currentMs = trueTimeCollector.getTrueTime().timestamp
            synchronized(lock) {
                for (index in 0 until jsonArray.length()) {
                    val item = jsonArray.opt(index)
                    val normalized = when (item) {
                        is JSONObject -> {
                            val bssid = item.optString("bssid").takeIf { it.isNotBlank() }
                            // The -1 default makes a missing or non-numeric timestamp fail the ">
                            // 0" check, so that entry is skipped.
                            val detectedAtMs = item.optLong("detectedAtMs", -1L)
                            normalizeBssid(bssid) to detectedAtMs
                        }
                        else -> null to -1L
                    }
                    val normalizedBssid = normalized.first
                    val detectedAtMs = normalized.second
                    if (normalizedBssid != null &&
                        normalizedBssid != "02:00:00:00:00:00" &&
                        detectedAtMs > 0L &&
                        currentMs - detectedAtMs <= captivePortalExpirationMs
                    ) {
                        // Loaded entries are merged into the current map. A BSSID read twice keeps
                        // the later timestamp.
                        bssidTimestamps[normalizedBssid] = detectedAtMs
                    }
                }
            }
        } catch (e: JSONException) {
            // Stored list is unreadable: drop it
            synchronized(lock) {
                bssidTimestamps.clear()
                // Clearing the stored text stops the same unreadable list from failing again on
                // every load.
                CrowdDatabaseProvider.getInstance(appContext).setStringPreference(PREF_KEY, null)
            }
        }
    }
}
