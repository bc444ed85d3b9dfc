/*
 * Checks that BarometricAverage with a 5-second window averages only recent readings and leaves
 * out outliers, and that it gives null with no readings.
 */
package com.pelmelix.m2sdk.business.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarometricAverageTest {
    @Test
    fun averageDropsOutliersAndReadingsOutsideTheWindow() {
        val now = System.currentTimeMillis()
        val average = BarometricAverage(5_000L)
        listOf(1000f, 1002f, 1001f, 3000f).forEach { average.add(it) }
        average.add(BaroEntry(500f, now - 60_000L))

        // The four floats are added without a time and 500 with one 60 seconds old. 1000, 1002 and
        // 1001 average to 1001, which holds only if 3000 and 500 are both left out.
        assertEquals(1001f, average.getAverage()!!, 0.001f)
    }

    @Test
    fun noReadingsGiveNoAverage() {
        assertNull(BarometricAverage().getAverage())
    }
}
