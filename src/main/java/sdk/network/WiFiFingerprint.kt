package sdk.network

/**
 * A Wi-Fi hálózat azonosítására szolgáló ujjlenyomat.
 */
data class WiFiFingerprint(
    val networkHandle: Long,
    val frequency: Int,
    val gatewayHash: String?,
    val ipv6PrefixHash: String?,
    val isMetered: Boolean,
    val isCaptivePortal: Boolean,
)
