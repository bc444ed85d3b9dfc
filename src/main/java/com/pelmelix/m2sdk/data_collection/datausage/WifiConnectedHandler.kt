/*
 * Runs on each new Wi-Fi connection and stores the record id as a setting. It then feeds a
 * snapshot tagged with that id into the Wi-Fi window and starts the interval.
 */
package com.pelmelix.m2sdk.data_collection.datausage

import com.pelmelix.m2sdk.core.SettingKey
import com.pelmelix.m2sdk.database.entities.WifiEntity
import com.pelmelix.m2sdk.logger.M2SDKLogger

internal class WifiConnectedHandler(
    private val manager: DataUsageManager,
    private val wifiEntity: WifiEntity
) {
    suspend operator fun invoke() {
        val logger = M2SDKLogger.getLogger("DATA_USAGE_MANAGER")
        logger.d("DATA_USAGE_MANAGER", "onNewConnectedWifi New Wifi Record ${wifiEntity.id}")
        manager.settings.put(
            SettingKey.LAST_WIFI_CONNECTED_RECORD_ID,
            wifiEntity.id
        )
        val snapshot = DataUsageManager.createWifiSnapshot(manager, wifiEntity.id)
        // If the counts are missing, the window is closed and the interval is not started.
        if (snapshot == null) {
            manager.clearWifiWindow()
            return
        }
        DataUsageManager.processSnapshot(manager, snapshot)
        // The interval is started after the window opens, so its first tick has a start snapshot
        // to measure from.
        manager.startInterval()
    }
}
