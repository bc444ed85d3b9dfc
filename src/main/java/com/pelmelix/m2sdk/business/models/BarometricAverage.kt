package com.pelmelix.m2sdk.business.models

import co.touchlab.stately.collections.ConcurrentMutableList
import com.pelmelix.m2sdk.logger.M2SDKLogger

/**
 * Calculate a filtered average of the values. Filter out values that are 50% above or
 * below the median. Get the average of the filtered values, which is our return result.
 */
class BarometricAverage(private val durationMilli: Long = 5000L) {
    private val valuesList = ConcurrentMutableList<BaroEntry>()

    private val logger_baro = M2SDKLogger.getLogger("BAROMETRIC")

    /**
     * Values of the entries whose timestamp lies within the last [durationMilli] milliseconds.
     */
    private fun ConcurrentMutableList<BaroEntry>.getValues(): List<Float> {
        if (isEmpty()) {
            return arrayListOf()
        }
        val right = System.currentTimeMillis()
        val left = right - durationMilli
        val filteredEntries = mutableListOf<BaroEntry>()
        forEach { baroEntry ->
            if (baroEntry.timestamp in left..right) {
                filteredEntries.add(baroEntry)
            }
        }
        return filteredEntries.map { it.value }
    }

    private fun removeOldValues() {
        // Only entries older than the window are dropped; entries stamped later than now stay in
        // the list.
        val left = System.currentTimeMillis() - durationMilli
        val beforeSize = valuesList.size
        valuesList.removeAll { baroEntry -> baroEntry.timestamp < left }
        val afterSize = valuesList.size
        logger_baro.v("BarometricAverage", "removeOldValues() beforeSize=$beforeSize afterSize=$afterSize")
    }

    fun add(value: Float) {
        valuesList.add(BaroEntry(value, System.currentTimeMillis()))
    }

    fun getAverage(): Float? {
        removeOldValues()
        // Old entries are pruned first; getValues also skips entries stamped after now, which
        // removeOldValues keeps.
        val startList = valuesList.getValues().sorted()
        var sortedList = startList
        var median = 0f
        if (sortedList.isEmpty()) {
            return null
        } else {
            logger_baro.v("BarometricAverage",  "getAverage() startSize=${startList.size} before average=${startList.average()}")
            // Calculate the median.
            if (sortedList.size % 2 == 0) {
                // Even count uses the mean of the two middle values, e.g. [1000, 1010, 1020, 1030]
                // gives 1015.
                median = (sortedList[sortedList.size / 2] + sortedList[sortedList.size / 2 - 1]) / 2f
            } else {
                median = sortedList[sortedList.size / 2]
            }

            // Filter out values that are more than 50% from the median.
            val minValue = median * .5
            val maxValue = median * 1.5
            // All values come from startList, so an empty result here means every value fell
            // outside the band.
            sortedList = startList.filter { it.toDouble() in minValue..maxValue }

            if (sortedList.isEmpty()) {
                logger_baro.v("BarometricAverage", "---- FilteredSize=${0} no values after filtering")
                return null
            } else {
                logger_baro.v("BarometricAverage", "---- FilteredSize=${sortedList.size} average=${sortedList.average()}")

                return sortedList.average().toFloat()
            }
        }
    }

    /**
     * Uses the caller's timestamp, so getAverage ignores entries outside the window.
     */
    fun add(baroEntry: BaroEntry) {
        valuesList.add(baroEntry)
    }
}
