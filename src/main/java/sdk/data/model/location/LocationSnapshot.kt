package sdk.data.model.location

import sdk.data.model.time.TrueTime

/**
 * One location fix with the GNSS status of its time; timestamp is the SDK's synced time of the fix.
 */
data class LocationSnapshot(
    val timestamp: TrueTime,
    val provider: String?,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val speed: Float,
    val accuracy: Float,
    val ageMillis: Long,
    val isMocked: Boolean?,
    val isHardwareBuffered: Boolean?,
    val elapsedRealtimeMs: Long?,
    val usedInFix: Int?,
    val visibleSatellites: Int?,
    val averageCn0DbHz: Float?,
)
