package sdk.network

import sdk.data.enums.wifi.BssidSource

/** The BSSID and SSID reported for the connected Wi-Fi network, and where the BSSID came from. */
data class ResolvedIdentity(
    val bssid: String?,
    val ssid: String?,
    val bssidSource: BssidSource,
)
