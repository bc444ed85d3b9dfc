package io.ipinfo.device.models

/**
 * The network a connection goes over, as reported with its IP info.
 */
interface NetworkInfo2 {
    val carrierName: String
    val mobileNetworkCode: String
    val mobileCountryCode: String
    val countryCode: String
    val isRoaming: Boolean
    val isEsim: Boolean?
}
