/*
 * Checks BssidCache restoring entries from JSON, dropping old ones, and matching a new Wi-Fi
 * connection to a stored BSSID by gateway hash and private IP.
 */
package sdk.network

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sdk.data.enums.wifi.BssidSource

class BssidCacheTest {
    /**
     * A fixed clock keeps entry ages exact; day is 24 hours in milliseconds.
     */
    private val now = 1_800_000_000_000L
    private val day = 86_400_000L

    private fun entry(bssid: String, handle: Long, observedAt: Long) = JSONObject()
        .put("bssid", bssid).put("handle", handle).put("freq", 5180).put("gw", "gw-hash")
        .put("pip", "private-1").put("observedAt", observedAt)

    @Test
    fun reconnectIsMatchedByPrivateIpAndOldEntriesAreDroppedOnRestore() {
        val cache = BssidCache()
        // Of the two entries, the one a day old is kept and the one eight days old is dropped, so
        // one entry is serialized back.
        cache.restoreFromJson(now, JSONArray()
            .put(entry("AA:BB:CC:DD:EE:01", 5, now - day))
            .put(entry("AA:BB:CC:DD:EE:02", 6, now - 8 * day))
            .toString())
        assertEquals(1, JSONArray(cache.serialize()).length())

        val newConnection = WiFiFingerprint(9, 5180, "gw-hash", null, false, false)
        val match = cache.findBestMatch(newConnection, "private-1", now)!!
        // Stored in upper case, the BSSID comes back in lower case.
        assertEquals("aa:bb:cc:dd:ee:01", match.entry.bssid)
        assertEquals(BssidSource.CACHED_RECONNECT, match.source)

        // A metered network is never matched from earlier connections.
        assertNull(cache.findBestMatch(newConnection.copy(isMetered = true), "private-1", now))
    }
}
