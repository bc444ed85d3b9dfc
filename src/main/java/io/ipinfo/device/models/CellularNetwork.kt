package io.ipinfo.device.models

import kotlinx.serialization.Serializable

/**
 * Information about a cellular network connection.
 *
 * This class implements the [NetworkInfo2] interface and describes
 * the current cellular network connection, including carrier details
 * and roaming status.
 *
 * @property carrierName The name of the mobile network operator (MNO).
 * @property mobileNetworkCode The Mobile Network Code (MNC) of the cellular carrier.
 * @property mobileCountryCode The Mobile Country Code (MCC) of the cellular carrier.
 * @property countryCode The country code of the network.
 * @property isRoaming Indicates whether the device is currently roaming on a non-home network.
 * @property isEsim Indicates whether the cellular connection is using an eSIM (if available).
 *                  `null` if the eSIM status could not be determined.
 */
@Serializable
data class CellularNetwork(
    override val carrierName: String,
    override val mobileNetworkCode: String,
    override val mobileCountryCode: String,
    override val countryCode: String,
    override val isRoaming: Boolean,
    override val isEsim: Boolean?,
) : NetworkInfo2
