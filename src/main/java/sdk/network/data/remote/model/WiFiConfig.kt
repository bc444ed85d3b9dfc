package sdk.network.data.remote.model

/**
 * What a Wi-Fi snapshot includes besides the connected network.
 */
data class WiFiConfig(
    val includeNearbyAps: Boolean = false,
    val includeSecurity: Boolean = false,
)
