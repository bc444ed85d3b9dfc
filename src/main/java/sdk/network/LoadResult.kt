/*
 * Holds the outcome of one URL load: final URL, start time and duration, completion flag,
 * per-resource measurements, main-document navigation timings and protocol, and an error code with
 * optional message.
 */
package sdk.network

/**
 * Result of loading a URL; the nav* fields hold the main document navigation timing.
 */
data class LoadResult(
    val finalUrl: String,
    val navigationStartMs: Long,
    val pageLoadTimeMs: Long,
    val completed: Boolean,
    val resources: List<sdk.data.model.webbrowsing.ResourceMeasurement>,
    val navDnsMs: Long,
    val navConnInitMs: Long,
    val navTcpMs: Long,
    val navTlsMs: Long,
    val navTtfbMs: Long,
    val navServiceAccessMs: Long,
    val navTransferSizeBytes: Long,
    val navProtocol: String,
    val errorCode: Int,
    val error: String?
) {
    /**
     * For loads without timing detail: resources empty, every nav duration -1, transfer size 0,
     * protocol empty, so -1 marks an absent timing.
     */
    constructor(
        finalUrl: String,
        navigationStartMs: Long,
        pageLoadTimeMs: Long,
        completed: Boolean,
        errorCode: Int,
        error: String?
    ) : this(
        finalUrl = finalUrl,
        navigationStartMs = navigationStartMs,
        pageLoadTimeMs = pageLoadTimeMs,
        completed = completed,
        resources = emptyList(),
        navDnsMs = -1,
        navConnInitMs = -1,
        navTcpMs = -1,
        navTlsMs = -1,
        navTtfbMs = -1,
        navServiceAccessMs = -1,
        navTransferSizeBytes = 0L,
        navProtocol = "",
        errorCode = errorCode,
        error = error
    )
}
