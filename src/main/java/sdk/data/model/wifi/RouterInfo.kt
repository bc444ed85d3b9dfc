package sdk.data.model.wifi

/** The router found behind a Wi-Fi BSSID: its default gateway address and the DNS servers it hands out. */
data class RouterInfo(
    val bssid: String,
    val gatewayAddress: String?,
    val dnsServers: List<String>,
)
