/*
 * Tracks Wi-Fi and mobile byte usage as windows. A window holds a start snapshot of cumulative rx
 * and tx counts, and each later snapshot of the same type forms a range whose deltas are checked
 * and, when valid, handed to the Wi-Fi or MNSI repository. Wi-Fi connect, disconnect and new-MNSI
 * events come in through the listener methods and are run on launched coroutines by handler
 * classes, which call back into the companion helpers. While a Wi-Fi window is open, a repeating
 * job refreshes it every interval.
 */
package com.pelmelix.m2sdk.data_collection.datausage

import android.content.Context

import com.pelmelix.m2sdk.business.events.MNSIEventListener
import com.pelmelix.m2sdk.business.models.MNSI
import com.pelmelix.m2sdk.business.events.WifiEventListener
import com.pelmelix.m2sdk.business.repositories.MNSIRepository
import com.pelmelix.m2sdk.business.repositories.WifiRepository
import com.pelmelix.m2sdk.coroutines.CoroutineScopes
import com.pelmelix.m2sdk.core.SettingsStore
import com.pelmelix.m2sdk.database.entities.WifiEntity
import com.pelmelix.m2sdk.logger.M2SDKLogger

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps one open window per network type in mutable fields that the handlers and the interval job
 * both read and replace; a null window means no window is open for that type.
 */
internal class DataUsageManager(
    context: Context,
    val wifiRepository: WifiRepository,
    val mnsiRepository: MNSIRepository,
    val settings: SettingsStore
) : WifiEventListener, MNSIEventListener {

    /**
     * Start snapshot of the open Wi-Fi window; updateCurrentWifiWindow returns at once while this
     * is null.
     */
    var currentWifiWindow: WifiUsageSnapshot? = null
    var currentMobileWindow: MobileUsageSnapshot? = null
    /**
     * The running interval loop, or null after stopInterval.
     */
    var intervalJob: Job? = null
    val logger: M2SDKLogger = M2SDKLogger.getLogger("DATA_USAGE_MANAGER")

    /**
     * This class collects data usage stats and saves them into instances of [UsageSnapshot] and then
     * updates the appropriate record with [UsageRange] values.
     *
     * Inflated byte counts are limited using maximum byte count caps per second of a range.
     *
     * With the current strategy only valid ranges are saved as usage into their records.
     */


    private val counters = UsageCounters()

    /**
     * 10 seconds between ticks, and also the wait before the first tick.
     */
    private val intervalMillis = 10_000L

    override fun onNewConnectedWifi(wifiEntity: WifiEntity) {
        // The new record's id becomes the id of the snapshot taken for it, and the handler then
        // starts the interval.
        CoroutineScopes.launchDefault { WifiConnectedHandler(this@DataUsageManager, wifiEntity)() }
    }

    override fun onConnectionChange(connected: Boolean) {
        // Only a disconnect acts here; a true value is ignored.
        if (!connected) CoroutineScopes.launchDefault { DisconnectHandler(this@DataUsageManager)() }
    }

    override fun onNewMNSI(mnsi: MNSI) {
        CoroutineScopes.launchBackground { MnsiRecordHandler(this@DataUsageManager, mnsi)() }
    }


    fun startInterval() {
        // Returning early keeps a second connect event from starting a second loop, while a job
        // that has finished or was cancelled is cleared and replaced.
        if (intervalJob?.isActive == true) return

        stopInterval()

        logger.d("DATA_USAGE_MANAGER_INTERVAL", "startInterval ${System.currentTimeMillis()} window=$intervalMillis")
        intervalJob = CoroutineScopes.defaultScope.launch {
            if (!isActive) return@launch

            // The first update comes one interval after the start, not at once.
            delay(getIntervalMillis())

            while (true) {
                logger.d(
                    "DATA_USAGE_MANAGER_INTERVAL",
                    "nextInterval ${System.currentTimeMillis()} window=${getIntervalMillis()}"
                )
                // Each tick measures from the window start to now; an empty window makes the tick
                // do nothing.
                updateCurrentWifiWindow()
                if (!isActive) break

                delay(getIntervalMillis())
            }
        }
    }

    fun stopInterval() {
        logger.d("DATA_USAGE_MANAGER_INTERVAL", "stopInterval ${System.currentTimeMillis()}")
        // Dropping the reference as well as cancelling lets the next startInterval launch a fresh
        // job.
        intervalJob?.cancel()
        intervalJob = null
    }

    // Record connection lifecycle events

    /**
     * Drops the current wifi window.
     */
    fun clearWifiWindow() {
        currentWifiWindow = null
    }

    fun clearMobileWindow() {
        currentMobileWindow = null
    }

    // Data Collection and Reporting Single Start Source

    /**
     * Makes a range from the current window of the same type to [next], saves it to its record and
     * moves the window to [next] when [next] is a valid snapshot.
     */
    fun processNextDataRange(next: UsageSnapshot) {
        val isWifi = next is WifiUsageSnapshot
        // Taking the window of the same type as next means a class mismatch cannot reach
        // createRange from here.
        val previous = if (isWifi) {
            currentWifiWindow
        } else {
            currentMobileWindow
        }

        // No window yet: start one from the given snapshot.
        if (previous == null) {
            logger.d("DATA_USAGE_MANAGER", "processNextDataRange Initial $previous")
            // An invalid first snapshot opens no window and writes nothing.
            if (isValidSnapshot(next)) {
                if (isWifi) {
                    currentWifiWindow = (next as WifiUsageSnapshot)
                } else if (next is MobileUsageSnapshot) {
                    currentMobileWindow = next
                }

                logger.d("DATA_USAGE_MANAGER", "processNextDataRange Initial ${next::class.simpleName} Rx=0 Tx=0 ")
                if (isWifi) {
                    // A range from next to itself has zero rx and tx, so the record gets a zero
                    // usage entry as long as its id is not negative.
                    updateDataUsageToRecord(WifiUsageRange(next.id, next, next))
                } else {
                    updateDataUsageToRecord(MobileUsageRange(next.id, next, next))
                }
            }

            return
        }

        if (isWifi) {
            // Read but not used.
            val prevId = previous.id
            val prevRx = previous.rx
            val prevTx = previous.tx
            val nextId = next.id
            val nextRx = next.rx
            val nextTx = next.tx
        }

        logger.d("DATA_USAGE_MANAGER", "processNextDataRange Next $next")

        // createRange gives null when either snapshot is invalid, and then the window is left as
        // it was.
        val range = createRange(previous, next)
        if (range != null) {
            logger.d("DATA_USAGE_MANAGER", "processNextDataRange Final $range")
            // updateDataUsageToRecord writes only valid ranges, so an invalid one is just logged.
            updateDataUsageToRecord(range)
            if (!range.isValid()) {
                logger.d("DATA_USAGE_MANAGER", "processNextDataRange resetting start:\n${range.describe()}")
            }

            // Whether or not the range was valid, the window moves to next, so later usage is
            // measured from this point; an invalid next closes the window instead.
            if (isValidSnapshot(next)) {
                if (isWifi) {
                    currentWifiWindow = next as WifiUsageSnapshot
                } else if (next is MobileUsageSnapshot) {
                    currentMobileWindow = next
                }
            } else if (isWifi) {
                currentWifiWindow = null
            } else {
                currentMobileWindow = null
            }

        }
        previous.id = next.id
    }

    /**
     * Take accumulated Tx and Rx from the counters and produces a new top level point in time window. If
     * the new point in time is within constraint rules than we update the old point with the range
     * of data.
     */
    fun updateCurrentWifiWindow() {
        // With no open window there is nothing to measure.
        val current = currentWifiWindow ?: return
        val currentId = current.id

        val tx = counters.wifiTx()
        // rx is read only once tx is available; if either is null, no snapshot is made.
        val rx = if (tx != null) counters.wifiRx() else null

        val next: WifiUsageSnapshot? = if (tx != null && rx != null) {
            WifiUsageSnapshot(
                currentId,
                System.currentTimeMillis(),
                rx,
                tx
            )
        } else {
            null
        }

        if (next == null) {
            // Missing counts close the window, so later ticks also return early until a new one
            // opens.
            currentWifiWindow = null
            return
        }


        val range = createRange(current, next)

        if (range != null) {
            logger.d("DATA_USAGE_MANAGER_INTERVAL", "updateCurrentWindowWifiDataRange Updated $range")
            // A valid range is written but the window start is kept, so each tick covers the span
            // from the start to now. For example, a start at 5 MB rx and ticks at 7 MB and 9 MB
            // give ranges of 2 MB and then 4 MB.
            if (range.isValid()) {
                updateDataUsageToRecord(range)
            } else {
                logger.d("DATA_USAGE_MANAGER", "updateCurrentWindowWifiDataRange resetting start:\n${range.describe()}")
                // An invalid range, such as counts lower than at the start, restarts the window at
                // next.
                if (isValidSnapshot(next)) {
                    currentWifiWindow = next
                } else {
                    currentWifiWindow = null
                }
            }
        }
    }

    // Utils

    fun getIntervalMillis(): Long {
        return intervalMillis
    }

    fun updateDataUsageToRecord(range: UsageRange) {
        // The write is launched rather than awaited, so this returns before the repository has
        // stored the range.
        if (range.isValid()) {
            if (range is WifiUsageRange) {
                CoroutineScopes.launchDefault {
                    wifiRepository.updatePrevRecordDataUsage(range)
                }
            } else if (range is MobileUsageRange) {
                CoroutineScopes.launchBackground {
                    mnsiRepository.updateMobileSignalRxTx(range)
                }
            }
        } else {
            logger.d("DATA_USAGE_MANAGER", "updateDataUsageToRecord invalid Range:\n${range.describe()}")
        }
    }

    companion object {

        fun isValidSnapshot(snapshot: UsageSnapshot): Boolean {
            // A timestamp of 0 or an rx of -1 fails, while rx or tx of 0 passes.
            if (snapshot.timeStamp <= 0) return false
            if (snapshot.rx < 0) return false
            if (snapshot.tx < 0) return false

            return true
        }

        fun isRangePossible(start: UsageSnapshot, end: UsageSnapshot): Boolean {
            // Concrete classes are compared, so a Wi-Fi snapshot and a mobile snapshot never form
            // a range.
            if (start::class.java != end::class.java) {
                M2SDKLogger.getLogger("DATA_USAGE_MANAGER").d(
                    "DATA_USAGE_MANAGER",
                    "isDataRangePossible types did not match cannot make range start=${start::class.simpleName} end=${end::class.simpleName}"
                )

                return false
            }

            if (!isValidSnapshot(start) || !isValidSnapshot(end)) {
                M2SDKLogger.getLogger("DATA_USAGE_MANAGER").d(
                    "DATA_USAGE_MANAGER",
                    "isDataRangePossible a point is invalid did not make range start=$start end=$end"
                )

                return false
            }

            return true
        }

        fun createMobileSnapshot(manager: DataUsageManager, id: Int): MobileUsageSnapshot? {
            // tx is read before rx, and a null from either means no snapshot.
            val txCount = manager.counters.mobileTx() ?: return null
            val rxCount = manager.counters.mobileRx() ?: return null
            return MobileUsageSnapshot(
                id,
                System.currentTimeMillis(),
                rxCount,
                txCount,
            )
        }

        fun createWifiSnapshot(manager: DataUsageManager, id: Int): WifiUsageSnapshot? {
            val tx = manager.counters.wifiTx() ?: return null
            val rx = manager.counters.wifiRx() ?: return null
            return WifiUsageSnapshot(
                id,
                System.currentTimeMillis(),
                rx,
                tx
            )
        }

        /**
         * The range takes its id from the start snapshot, so usage goes to the record that opened
         * the window.
         */
        fun createRange(start: UsageSnapshot, end: UsageSnapshot): UsageRange? {
            if (!isRangePossible(start, end)) {
                return null
            }

            // Any start that is not a Wi-Fi snapshot yields a mobile range.
            return if (start is WifiUsageSnapshot) {
                val deltaRx = end.rx - start.rx
                val deltaTx = end.tx - start.tx

                return WifiUsageRange(
                    start.id,
                    start,
                    end
                )
            } else {
                return MobileUsageRange(
                    start.id,
                    start,
                    end
                )
            }
        }

        fun getSettings(manager: DataUsageManager) = manager.settings
        /**
         * These forward calls to the manager so that the handler classes can drive it.
         */
        fun processSnapshot(manager: DataUsageManager, snapshot: UsageSnapshot) {
            manager.processNextDataRange(snapshot)
        }

        fun updateWifiWindow(manager: DataUsageManager) {
            manager.updateCurrentWifiWindow()
        }
    }
}
