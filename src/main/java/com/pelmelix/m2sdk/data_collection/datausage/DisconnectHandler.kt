/*
 * On disconnect, takes one last Wi-Fi reading, closes the window and stops the interval.
 */
package com.pelmelix.m2sdk.data_collection.datausage

import com.pelmelix.m2sdk.logger.M2SDKLogger

internal class DisconnectHandler(
    private val manager: DataUsageManager
) {
    suspend operator fun invoke() {
        val logger = M2SDKLogger.getLogger("DATA_USAGE_MANAGER")
        logger.d("DATA_USAGE_MANAGER", "onConnectionChange DISCONNECTED Stop Collection")
        // The final reading has to come before the window is cleared.
        manager.updateCurrentWifiWindow()
        manager.currentWifiWindow = null
        manager.stopInterval()
    }
}
