package sdk.network.data.remote.model

/**
 * Which network identity details a measurement may carry.
 */
data class PrivacyConfig(
    val collectIp: Boolean = false,
    val collectIsp: Boolean = true,
)
