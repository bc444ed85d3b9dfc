package sdk.data.model.network

/**
 * Addresses one DNS lookup returned; ips is empty when it failed.
 */
data class DnsResult(
    val success: Boolean,
    val ips: List<String> = emptyList(),
    val durationMs: Long? = null,
    val error: String? = null,
)
