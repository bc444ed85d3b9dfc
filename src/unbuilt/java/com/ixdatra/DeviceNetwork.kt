/*
 * Gson-mapped network snapshot of connection type and VPN flag, both nullable.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.net.NetworkType

internal data class DeviceNetwork(
    @SerializedName("type") val type: NetworkType?,
    @SerializedName("vpn") val vpn: Boolean?
)
