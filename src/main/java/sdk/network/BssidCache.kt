package sdk.network

import org.json.JSONArray
import org.json.JSONObject
import sdk.data.enums.wifi.BssidSource

/*
 * 7-day store of BSSID observations from recent Wi-Fi connections. It is used for
 * same-connection lookup of a steady BSSID and for reconnect recovery.
 *
 * Matching uses the connection handle, `wifiFreq`, gateway, IPv6 prefix and private IP evidence.
 * A candidate must agree on `wifiFreq`, or it is discarded early.
 */
internal class BssidCache {

    val entries = LinkedHashMap<String, BssidEntry>() // keyed by BSSID
    val lock = Any()

    /**
     * Takes no lock itself. findBestMatch calls it while holding the lock. Returns nothing when
     * the current network is metered, behind a captive portal or has no gateway hash.
     */
    fun findRecentEntries(fingerprint: WiFiFingerprint, now: Long): List<BssidEntry> {
        val currentHash = fingerprint.gatewayHash
        if (fingerprint.isMetered || fingerprint.isCaptivePortal || currentHash == null) return emptyList()

        // Entries from other connections on the same frequency and gateway
        return entries.values.filter { entry ->
            entry.handle != fingerprint.networkHandle &&
                    entry.freq == fingerprint.frequency &&
                    entry.gw == currentHash  &&
                    !entry.metered && !entry.captive &&
                    (now - entry.observedAt) in 0..TEMPORAL_WINDOW_MS
        }
    }

    /**
     * Looks up identity from the cache using a fingerprint (network properties)
     * and any available private IP.
     *
     * @param fingerprint Current network characteristics.
     * @param privateIp Device's private IPv4 address, if known.
     * @return A match if a confident identity can be resolved, null otherwise.
     */
    fun findBestMatch(fingerprint: WiFiFingerprint, privateIp: String?, now: Long): WiFiIdentityMatch? {
        synchronized(lock) {
            // Highest confidence: same connection, same band. Treat multiple candidates as unsafe.
            val exactConnectionEntries = entries.values.filter { entry ->
                entry.handle == fingerprint.networkHandle &&
                        entry.freq == fingerprint.frequency &&
                        now -entry.observedAt in 0..STABILITY_WINDOW_MS
            }
            if (exactConnectionEntries.size == 1) return WiFiIdentityMatch(
                exactConnectionEntries.single(), BssidSource.CACHED_SAME_CONNECTION)
            // An ambiguous same-connection match returns null. It does not fall through to
            // reconnect matching.
            if (exactConnectionEntries.size > 1) return null

            val candidates = findRecentEntries(fingerprint, now).filter { entry ->
                (entry.v6 != null && entry.v6 == fingerprint.ipv6PrefixHash) ||
                        (privateIp != null && entry.pip == privateIp)
            }

            // Two or more matching earlier entries count as unresolved, so the result is null.
            return candidates.singleOrNull()?.let {
                // A single earlier entry matches on IPv6 prefix or private IP
                WiFiIdentityMatch(it, BssidSource.CACHED_RECONNECT)
            }
        }
    }

    fun hasEntryForHandle(handle: Long): Boolean {
        synchronized(lock) {
            // True only when an entry for this handle still lacks a private IP.
            return entries.values.any { it.handle == handle && it.pip == null }
        }
    }

    fun updatePrivateIp(handle: Long, privateIp: String?): Boolean {
        // A handle of -1 is the default that restoreFromJson uses when no handle was saved, and it
        // never gets a private IP.
        if (privateIp == null || handle == -1L) return false

        synchronized(lock) {
            // Record the private IP on the entry for this connection.
            val entry = entries.values.firstOrNull { it.handle == handle } ?: return false
            // Returns false when nothing changed, so the caller can tell whether the cache was
            // modified.
            if (entry.pip == privateIp) return false

            entries[entry.bssid] = entry.copy(pip = privateIp)
            return true
        }
    }

    fun serialize(): String {
        synchronized(lock) {
            val json = JSONArray()
            entries.values.forEach { entry ->
                val obj = JSONObject().apply {
                    put("bssid", entry.bssid)
                    // putOpt leaves out null fields, and restoreFromJson reads a missing key back
                    // as null.
                    putOpt("ssid", entry.ssid)
                    put("handle", entry.handle)
                    put("freq", entry.freq)
                    putOpt("gw", entry.gw)
                    putOpt("v6", entry.v6)
                    putOpt("pip", entry.pip)
                    put("metered", entry.metered)
                    put("captive", entry.captive)
                    put("observedAt", entry.observedAt)
                }
                json.put(obj)
            }
            return json.toString()
        }
    }

    fun restoreFromJson(now: Long, json: String) {
        // Malformed JSON throws here, before the lock is taken and before clear, so the current
        // entries survive.
        val array = JSONArray(json)
        synchronized(lock) {
            entries.clear()
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                val normalizedBssid = normalizeBssid(obj.optString("bssid")) ?: continue

                val observedAt = obj.optLong("observedAt", -1L)
                // Entries with no timestamp or older than 7 days (604800000 ms) are dropped.
                if (observedAt <= 0L || now - observedAt > TEMPORAL_WINDOW_MS) continue

                // When two saved entries normalize to the same BSSID, the later one wins.
                entries[normalizedBssid] =
                    BssidEntry(
                        bssid = normalizedBssid,
                        ssid = obj.optNonBlankString("ssid"),
                        handle = obj.optLong("handle", -1L),
                        freq = obj.optInt("freq", 0),
                        gw = obj.optNonBlankString("gw"),
                        v6 = obj.optNonBlankString("v6"),
                        pip = obj.optNonBlankString("pip"),
                        metered = obj.optBoolean("metered", false),
                        captive = obj.optBoolean("captive", false),
                        observedAt = observedAt
                    )
            }
            trimToLimit()
        }
    }

    fun trimToLimit() {
        while (entries.size > MAX_ENTRIES) {
            // Eviction goes by oldest observedAt, not by insertion order.
            val oldest = entries.values.minByOrNull { it.observedAt } ?: break
            entries.remove(oldest.bssid)
        }
    }

    fun clearPrivateIpsExcept(handle: Long, keepBssid: String): Boolean {
        if (handle == -1L) return false

        // The filter builds a separate list first, so the writes below do not iterate the map
        // being updated.
        var changed = false
        // Detach every other BSSID from this connection handle
        entries.values
            .filter { it.handle == handle && it.bssid != keepBssid }
            .forEach { entry ->
                entries[entry.bssid] = entry.copy(handle = 0L)
                changed = true
            }

        return changed
    }

    companion object {
        private const val MAX_ENTRIES = 20
        /**
         * TEMPORAL_WINDOW_MS is 7 days and STABILITY_WINDOW_MS is 24 hours, both in milliseconds.
         */
        private const val TEMPORAL_WINDOW_MS = 604800000L
        private const val STABILITY_WINDOW_MS = 86400000L

        fun normalizeBssid(bssid: String): String? = HashUtils.normalizeMacAddress(bssid)
    }

    /**
     * Missing keys, JSON null and blank strings all come back as null.
     */
    private fun JSONObject.optNonBlankString(key: String): String? =
        takeIf { it.has(key) && !it.isNull(key) }
            ?.optString(key)
            ?.takeIf(String::isNotBlank)
}
