/*
 * Runs on each new MNSI record and feeds a mobile snapshot tagged with the record's id into the
 * mobile window.
 */
package com.pelmelix.m2sdk.data_collection.datausage

import com.pelmelix.m2sdk.business.models.MNSI
import com.pelmelix.m2sdk.logger.M2SDKLogger

internal class MnsiRecordHandler(
    private val manager: DataUsageManager,
    private val mnsi: MNSI
) {
    suspend operator fun invoke() {
        val logger = M2SDKLogger.getLogger("DATA_USAGE_MANAGER")
        logger.d("DATA_USAGE_MANAGER", "onNewMNSI New MNSI Record ${mnsi.id}")
        // When the counts are missing, the mobile window is closed.
        DataUsageManager.createMobileSnapshot(manager, mnsi.id)?.let {
            DataUsageManager.processSnapshot(manager, it)
        } ?: manager.clearMobileWindow()
    }
}
