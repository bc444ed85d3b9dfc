/*
 * One page address for the web-browsing test; blank addresses are skipped.
 */
package sdk.network.data.remote.webbrowsing

data class TargetUrlConfig(
    val url: String = "",
)
