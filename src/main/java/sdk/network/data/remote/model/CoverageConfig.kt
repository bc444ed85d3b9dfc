/*
 * Coverage thresholds defaulting to a 1000 ms minimum interval and a 5-meter minimum distance.
 */
package sdk.network.data.remote.model

data class CoverageConfig(
    val coverageMinIntervalMs: Long = 1000, // Default to 1 second
    val coverageMinDistanceMeters: Float = 5.0F
)
