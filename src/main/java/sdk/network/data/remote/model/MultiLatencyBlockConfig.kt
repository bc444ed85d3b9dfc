/*
 * Groups host settings under an optional id; hosts defaults to empty and the id to null.
 */
package sdk.network.data.remote.model

data class MultiLatencyBlockConfig(
    val uniqueId: String? = null, // optional id
    val hosts: List<MultiLatencyHostConfig> = emptyList()
)
