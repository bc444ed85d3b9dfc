/*
 * Records one throughput connection's timing, byte count and outcome.
 */
package sdk.data.model.test

data class ThroughputConnection(
    val openedAtMs: Long,
    val setupMs: Long? = null,
    val bytes: Long,
    val outcome: String,
    val error: String? = null,
    val endedAtMs: Long? = null
)
