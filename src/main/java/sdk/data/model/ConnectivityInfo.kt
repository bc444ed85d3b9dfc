package sdk.data.model

/**
 * The active network: its transport, whether Android validated internet access on it, and the
 * transport's details.
 */
data class ConnectivityInfo(
    val type: ConnectivityType = ConnectivityType.NONE,
    val isInternetValidated: Boolean? = null,
    val wifiInfo: WiFiConnectionInfo? = null,
    val mobileInfo: MobileConnectionInfo? = null,
)

data class WiFiConnectionInfo(
    val bssid: String?,
    val frequency: Int?,
    val isMetered: Boolean,
    val ssid: String? = null,
)

data class MobileConnectionInfo(
    val isMetered: Boolean,
)
