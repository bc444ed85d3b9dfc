/*
 * Copies the network type and VPN flag from MapLoadState's network info into a DeviceNetwork.
 */
package com.ixdatra

import android.content.Context

object DeviceNetworkReader {
    fun getDeviceNetwork(context: Context): DeviceNetwork {
        val info = MapLoadState.getNetworkInfo(context)

        return DeviceNetwork(
            type = info.type,
            vpn = info.vpn
        )
    }
}
