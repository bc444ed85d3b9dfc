package sdk.network.data.remote.model

/**
 * Services probed by outage detection; a non-positive interval disables it.
 */
data class OutageDetectionConfig(
    val services: List<OutageServiceConfig> = emptyList(),
    val executionIntervalMinutes: Int = 0,
    val retryAmount: Int = 0,
)
