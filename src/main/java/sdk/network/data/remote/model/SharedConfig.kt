package sdk.network.data.remote.model

/**
 * Configuration values shared across test types.
 */
data class SharedConfig(
    val maxScreenOffAge: Long = 10 * 60 * 1000L, // 10 min
)
