package sdk.data.model.wifi

import android.net.wifi.SupplicantState
import sdk.data.enums.wifi.BssidSource
import sdk.data.enums.wifi.WiFiStandard

/**
 * The connected Wi-Fi link and the access points of the last scan, as the Wi-Fi collector reads
 * them. The detailed link speeds are filled in afterwards where the platform reports them.
 */
data class WiFiSnapshot(
    val connectedAgeMillis: Long,
    val isConnected: Boolean,
    val ssid: String?,
    val bssid: String?,
    val standard: WiFiStandard,
    val rssi: Int,
    val freqMhz: Int,
    val channelWidthMhz: Int?,
    val securityType: String?,
    val scanCount: Int,
    val nearbyAps: List<NearbyAP>,
    val supplicantState: SupplicantState?,
    val linkSpeedMbps: Int?,
    val signalQuality: Int?,
    var linkSpeedRx: Int?,
    var linkSpeedTx: Int?,
    var linkSpeedRxMax: Int?,
    var linkSpeedTxMax: Int?,
    val isMetered: Boolean?,
    val routerInfo: RouterInfo?,
    val isCaptivePortal: Boolean,
    val bssidSource: BssidSource,
)
