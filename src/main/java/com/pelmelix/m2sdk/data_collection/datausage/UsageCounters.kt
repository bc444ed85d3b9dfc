package com.pelmelix.m2sdk.data_collection.datausage

import android.net.TrafficStats

/**
 * Byte counters since boot; Wi-Fi is the total less mobile. Null where the device keeps no counter.
 */
internal class UsageCounters {
    fun mobileRx(): Long? = TrafficStats.getMobileRxBytes().takeIf { it != TrafficStats.UNSUPPORTED.toLong() }

    fun mobileTx(): Long? = TrafficStats.getMobileTxBytes().takeIf { it != TrafficStats.UNSUPPORTED.toLong() }

    fun wifiRx(): Long? {
        val total = TrafficStats.getTotalRxBytes().takeIf { it != TrafficStats.UNSUPPORTED.toLong() } ?: return null
        return total - (mobileRx() ?: 0L)
    }

    fun wifiTx(): Long? {
        val total = TrafficStats.getTotalTxBytes().takeIf { it != TrafficStats.UNSUPPORTED.toLong() } ?: return null
        return total - (mobileTx() ?: 0L)
    }
}
