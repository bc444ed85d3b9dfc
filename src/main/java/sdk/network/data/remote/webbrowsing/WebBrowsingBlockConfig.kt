package sdk.network.data.remote.webbrowsing

/**
 * One set of pages the web-browsing test loads; countryUrlOverrides replace targetUrls for a
 * network country code.
 */
data class WebBrowsingBlockConfig(
    val uniqueId: String? = null,
    val deleted: Boolean = false,
    val targetUrls: List<TargetUrlConfig> = emptyList(),
    val countryUrlOverrides: Map<String, List<TargetUrlConfig>> = emptyMap(),
    val pageLoadTimeoutMs: Long = 30_000L,
    val networkIdleWindowMs: Long = 2_000L,
)
