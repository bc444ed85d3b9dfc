/*
 * Callbacks for a newly connected Wi-Fi record and for connectivity changes.
 */
package com.pelmelix.m2sdk.business.events

import com.pelmelix.m2sdk.database.entities.WifiEntity

interface WifiEventListener {
    fun onNewConnectedWifi(wifiEntity: WifiEntity)

    fun onConnectionChange(connected: Boolean)
}
