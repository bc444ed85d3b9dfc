package com.pelmelix.m2sdk.data_collection.datausage

import kotlin.math.max

/**
 * Represents a smart window range of data between two points. After the range is created the start
 * and end points then become a new window for the next range.
 */
abstract class UsageRange(
    val id: Int,
    val start: UsageSnapshot,
    val end: UsageSnapshot
) {
    /**
     * The total amount of rx data that was used between the start and end points
     */
    val totalRx: Long
        get() = end.rx - start.rx

    /**
     * The total amount of tx data that was used between the start and end points
     */
    val totalTx: Long
        get() = end.tx - start.tx

    /**
     * Describe the amount of data used between start and end point in the range
     */
    fun describe(): String {
        val isWifi = this is WifiUsageRange
        val type = if (isWifi) "WiFi" else "Mobile"
        // Elapsed time in milliseconds. It is not rejected here when negative; isValid does that.
        val deltaDuration = end.timeStamp - start.timeStamp
        // Whole seconds, truncated and floored at 1, so a range under a second still gets a full
        // second of allowance. 2,900 ms gives 2.
        val secondInterval = max(deltaDuration / 1000, 1L)

        // Byte cap per second of range: 100,000,000 for WiFi and 25,000,000 for mobile. isValid
        // uses the same values.
        val minuteByteRange = if (isWifi) 100_000_000L else 25_000_000L
        // Cap expressed in kb. A 3 s mobile range gives 25,000,000 * 3 / 1000 = 75,000 kb.
        val validRangeLimitKb = (minuteByteRange * secondInterval) / 1000
        val dSeconds = deltaDuration / 1000.0
        return buildString {
            append("Range: type=$type")
            append(" start=[id=${start.id}, ts=${start.timeStamp}, rx=${start.rx}, tx=${start.tx}]")
            append(" end=[id=${end.id}, ts=${end.timeStamp}, rx=${end.rx}, tx=${end.tx}]")
            append(" range=[rx=${totalRx}, tx=${totalTx}, duration=${deltaDuration}ms]")
            append(" maxBytes=${secondInterval * minuteByteRange}")
            append("\nReadable:\n")
            append("start=[id=${start.id}, rx=${start.rx / 1000}kb, tx=${start.tx / 1000}kb]")
            append(" end=[id=${end.id}, rx=${end.rx / 1000}kb, tx=${end.tx / 1000}kb]")
            append(" range=[rx=${totalRx / 1000}kb, tx=${totalTx / 1000}kb, duration=${dSeconds}s]")
            append(" max=${validRangeLimitKb}kb")
        }
    }

    /**
     * Returns [true] if this range of data is believed be valid and follows the following rules:
     * - The reference id is not negative
     * - The end timestamp is not before the start timestamp
     * - Tx and Rx ranges are not negative or above the max threshold
     */
    fun isValid(): Boolean {
        // Checks run in this order. Only the last one depends on the elapsed time.
        if (id < 0) return false
        if (end.timeStamp < start.timeStamp) return false
        // A counter that is lower at the end than at the start gives a negative total and is
        // rejected.
        if (totalRx < 0 || totalTx < 0) return false

        // Same clamp as describe: truncated whole seconds, never less than 1. This makes a
        // zero-length range (start == end) valid.
        val secondInterval = max((end.timeStamp - start.timeStamp) / 1000, 1L)
        val minuteByteRange = if (this is WifiUsageRange) 100_000_000 else 25_000_000
        // The Int cap times the Long interval gives a Long. A 10,000 ms WiFi range allows
        // 1,000,000,000 bytes each way.
        val validRangeLimit = minuteByteRange * secondInterval

        if (totalRx > validRangeLimit || totalTx > validRangeLimit) {
            return false
        }

        return true
    }

    final override fun toString(): String {
        val name = this::class.simpleName
        return "$name(id=$id, startTime=${start.timeStamp}, endTime=${end.timeStamp}, totalRx=$totalRx, totalTx=$totalTx)"
    }
}
