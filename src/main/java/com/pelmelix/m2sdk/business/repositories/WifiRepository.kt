package com.pelmelix.m2sdk.business.repositories

import com.pelmelix.m2sdk.data_collection.datausage.UsageRange

interface WifiRepository {
    /** Stores the data used during the range on the Wi-Fi record the range's id names. */
    suspend fun updatePrevRecordDataUsage(range: UsageRange)
}
