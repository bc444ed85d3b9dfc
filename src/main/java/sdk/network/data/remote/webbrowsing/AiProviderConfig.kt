package sdk.network.data.remote.webbrowsing

/**
 * Implementation-level details for one AI web provider, needed to drive its
 * web UI. All fields except [id] and [enabled] are optional.
 */
data class AiProviderConfig(
    val id: String = "",
    val enabled: Boolean = false,
    val url: String? = null,
    val editorSelectors: List<String>? = null,
    val sendButtonSelectors: List<String>? = null,
    val stopButtonSelectors: List<String>? = null,
    val responseSelectors: List<String>? = null,
    val typeWithExecCommand: Boolean? = null,
    val dismissLabels: List<String>? = null,
    val requestUrlRegex: String? = null,
    val completeMarker: String? = null
)
