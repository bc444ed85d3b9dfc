/*
 * Per-host settings: a URL (default empty), a port (default 443) and a set of run flags.
 */
package sdk.network.data.remote.model

/**
 * Only runIPv4 defaults to true; every other run flag defaults to false.
 */
data class MultiLatencyHostConfig(
    val uniqueId: String? = null, // optional id
    val url: String = "",
    val port: Int = 443,
    val runIPv4: Boolean = true,
    val runIPv6: Boolean = false,
    val runTraceroute: Boolean = false,
    val runTcpConnect: Boolean = false,
    val runOsDefault: Boolean = false,
    val runPing: Boolean = false,
)
