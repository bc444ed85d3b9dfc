package sdk.network

/**
 * One BSSID seen on a Wi-Fi connection: its handle, frequency, hashed gateway and IPv6 prefix,
 * private IP and when it was seen.
 */
data class BssidEntry(
    val bssid: String,
    val ssid: String?,
    val handle: Long,
    val freq: Int,
    val gw: String?,
    val v6: String?,
    val pip: String?,
    val metered: Boolean,
    val captive: Boolean,
    val observedAt: Long,
)
