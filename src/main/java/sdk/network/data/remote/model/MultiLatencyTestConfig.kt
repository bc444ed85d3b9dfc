package sdk.network.data.remote.model

/**
 * Hosts for the latency test in blocks, one block picked per run; 0 minutes disables the test.
 */
data class MultiLatencyTestConfig(
    val blocks: List<MultiLatencyBlockConfig> = emptyList(),
    val executionIntervalMinutes: Int = 0,
)
