package sdk.network.data.remote.model

/**
 * One service outage detection checks, reached at url.
 */
data class OutageServiceConfig(
    val name: String = "",
    val url: String = "",
)
