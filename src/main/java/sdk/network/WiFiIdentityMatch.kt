package sdk.network

import sdk.data.enums.wifi.BssidSource

/**
 * A cached entry that identifies the current Wi-Fi network, and how it was found.
 */
data class WiFiIdentityMatch(
    val entry: BssidEntry,
    val source: BssidSource,
)
