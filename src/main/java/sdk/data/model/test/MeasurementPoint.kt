package sdk.data.model.test

/**
 * One throughput sample of a speed test phase.
 */
data class MeasurementPoint(
    val timestampMs: Long,
    val bps: Long,
)
