package sdk.data.model.network

/**
 * Outcome of TCP connects to one host; latencyMs is the mean connect time of the successful tries.
 */
data class TcpConnectResult(
    val host: String?,
    val ip: String?,
    val port: Int?,
    val success: Boolean,
    val latencyMs: Long? = null,
    val latencies: List<Long> = emptyList(),
    val error: String? = null,
)
