package sdk.network

/**
 * Satellites of the latest GNSS status; timestampNanos is its elapsed-realtime capture time.
 */
data class GnssSnapshot(
    val visibleSatellites: Int,
    val usedInFix: Int,
    val averageCn0DbHz: Float?,
    val timestampNanos: Long,
)
