package com.pelmelix.m2sdk.business.repositories

import com.pelmelix.m2sdk.data_collection.datausage.UsageRange

interface MNSIRepository {
    /** Stores the data used during the range on the signal record the range's id names. */
    suspend fun updateMobileSignalRxTx(range: UsageRange)
}
