package sdk.data.model.wifi

import sdk.data.enums.wifi.WiFiStandard

/** One access point of a Wi-Fi scan. */
data class NearbyAP(
    val bssid: String,
    val ssid: String,
    val rssi: Int,
    val standard: WiFiStandard,
    val freqMhz: Int,
    val channelWidthMhz: Int?,
    val securityType: String?,
    val signalQuality: Int?,
)
