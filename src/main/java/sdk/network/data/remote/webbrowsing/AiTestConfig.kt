package sdk.network.data.remote.webbrowsing

/**
 * Configuration for AI web tests: monthly execution limits per network type,
 * prompts, timeout, and per-provider details in [providers].
 */
data class AiTestConfig(
    val maximumExecutionPerMonthMobile: Int = 0,
    val maximumExecutionPerMonthWiFi: Int = 0,
    val prompts: List<String> = listOf("hello"),
    val timeoutMs: Long = 90_000,
    val providers: List<AiProviderConfig> = emptyList()
)
