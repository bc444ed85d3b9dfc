/*
 * Runs DataUsageManager with repository fakes that append every range they receive to
 * copy-on-write lists. The repositories are reached through suspend calls, so the test polls those
 * lists for up to 30 seconds instead of asserting at once. The other tests call the range validity
 * rules and createRange directly.
 */
package com.pelmelix.m2sdk.data_collection.datausage

import androidx.test.core.app.ApplicationProvider
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.core.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DataUsageManagerTest {
    private val wifiRanges = CopyOnWriteArrayList<UsageRange>()
    private val mobileRanges = CopyOnWriteArrayList<UsageRange>()

    private val manager = DataUsageManager(
        ApplicationProvider.getApplicationContext(),
        object : WifiRepository {
            override suspend fun updatePrevRecordDataUsage(range: UsageRange) { wifiRanges += range }
        },
        object : MNSIRepository {
            override suspend fun updateMobileSignalRxTx(range: UsageRange) { mobileRanges += range }
        },
        SettingsStore(ApplicationProvider.getApplicationContext()),
    )

    private fun awaitSize(list: List<*>, size: Int) {
        val deadline = System.currentTimeMillis() + 30_000
        while (list.size < size) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun wifiSnapshotsAreRecordedAsRangesFromTheWindowStart() {
        // Two Wi-Fi snapshots with id 5. The second range spans 10,000 to 12,000 with rx 3,000 −
        // 1,000 = 2,000 and tx 900 − 500 = 400.
        manager.processNextDataRange(WifiUsageSnapshot(5, 10_000L, 1_000L, 500L))
        manager.processNextDataRange(WifiUsageSnapshot(5, 12_000L, 3_000L, 900L))

        awaitSize(wifiRanges, 2)
        // Ranges may arrive in any order, so the latest one is picked by its end timestamp.
        val last = wifiRanges.maxByOrNull { it.end.timeStamp }!!
        assertEquals(5, last.id)
        assertEquals(2_000L, last.totalRx)
        assertEquals(400L, last.totalTx)
        assertTrue(mobileRanges.isEmpty())
    }

    @Test
    fun rangesOverTheTechnologyCapOrRunningBackwardsAreInvalid() {
        val start = MobileUsageSnapshot(1, 0L, 0L, 0L)
        // A receive of 30,000,000 in 1,000 ms fails for a mobile range but passes for a Wi-Fi one,
        // so the two kinds have different caps.
        val end = MobileUsageSnapshot(1, 1_000L, 30_000_000L, 0L)
        assertFalse(MobileUsageRange(1, start, end).isValid())
        assertTrue(WifiUsageRange(1, WifiUsageSnapshot(1, 0L, 0L, 0L), WifiUsageSnapshot(1, 1_000L, 30_000_000L, 0L)).isValid())
        // Swapped ends run backwards, and id -1 makes a range invalid even with equal ends.
        assertFalse(MobileUsageRange(1, end, start).isValid())
        assertFalse(MobileUsageRange(-1, start, start).isValid())
    }

    @Test
    fun snapshotsOfDifferentKindsMakeNoRange() {
        // createRange returns null when one snapshot is Wi-Fi and the other mobile.
        assertEquals(null, DataUsageManager.createRange(WifiUsageSnapshot(1, 1L, 0L, 0L), MobileUsageSnapshot(1, 2L, 0L, 0L)))
    }
}
