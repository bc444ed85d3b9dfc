/*
 * Location limits defaulting to a 5000 ms maximum age and 100 m maximum accuracy.
 */
package sdk.network.data.remote.model

data class LocationConfig(
    val maxLocationAgeMs: Long = 5_000L,
    val maxAccuracyMeters: Float = 100f
)
