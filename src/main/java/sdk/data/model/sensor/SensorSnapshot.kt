package sdk.data.model.sensor

/**
 * Latest readings of the ambient sensors; null where the device has no such sensor or no reading
 * came yet.
 */
data class SensorSnapshot(
    val lux: Float?,
    val pressureMillibars: Float?,
    val altitudeMeters: Float?,
)
