/*
 * Keeps one process-wide set of collectors and serves snapshots from them. init hands the
 * collectors to setup on its first call only, then calls start unless the stored is_stop_called
 * preference reads true. start and stopAll flip the started flag at once, then do their work on a
 * background IO scope under lifecycleMutex, so the two bodies never interleave. The snapshot
 * methods read lateinit collectors, so calling them before init throws
 * UninitializedPropertyAccessException. Permission changes reported by the AppOps watcher are
 * passed to PermissionUpdateTask on the same scope.
 */
package sdk.network.data.manager

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.util.Log

import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import sdk.data.model.ConnectivityInfo
import sdk.data.model.cellInfo.CellInfoSnapshot
import sdk.data.model.cellInfo.MappedCellInfo
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.sensor.SensorSnapshot
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.traffic.TrafficSnapshot
import sdk.data.model.voice.VoiceCallSnapshot
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.AppOpsWatcher
import sdk.network.AppPreferences
import sdk.network.BaseCollector
import sdk.network.CellInfoCollector
import sdk.network.ConnectionState
import sdk.network.LocationUpdateHandler
import sdk.network.PermissionNames
import sdk.network.PermissionUpdateTask
import sdk.network.RequestedPermissions
import sdk.network.SystemInfoCollector
import sdk.network.TestStepRunner
import sdk.network.UsageCollector
import sdk.network.data.remote.network.HiveApi
import sdk.network.repository.collectors.connectivity.ConnectivityCollector
import sdk.network.repository.collectors.location.LocationCollector
import sdk.network.MobileSnapshotCollector2 as MobileCollector
import sdk.network.repository.collectors.sensor.SensorCollector
import sdk.network.repository.collectors.wifi.WiFiCollector

object CollectionManager {
    /**
     * With a SupervisorJob, one failed launch does not cancel the other coroutines on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards setup so it runs once per process, while started can go back and forth between
     * running and stopped.
     */
    private val done = AtomicBoolean(false)

    lateinit var sensorCollector: SensorCollector
    lateinit var systemInfoCollector: SystemInfoCollector
    lateinit var wiFiCollector: WiFiCollector
    lateinit var mobileCollector: MobileCollector
    lateinit var connectivityCollector: ConnectivityCollector
    lateinit var locationCollector: LocationCollector
    lateinit var permissionCollector: RequestedPermissions
    lateinit var trafficCollector: ConnectionState
    lateinit var usageCollector: UsageCollector
    lateinit var voiceCallCollector: TestStepRunner
    lateinit var cellInfoCollector: CellInfoCollector
    lateinit var permissionWatcher: AppOpsWatcher
    lateinit var coverageCollector: LocationUpdateHandler
    /**
     * Fixed by setup and walked in order by collectAll; permissionCollector and usageCollector are
     * not in it.
     */
    lateinit var collectorList: List<BaseCollector>
    private lateinit var appContext: Context
    /**
     * Public so callers can read the running state, but it should change only through start and
     * stopAll, whose compareAndSet calls rely on it.
     */
    val started = AtomicBoolean(false)
    val lifecycleMutex = Mutex()

    private fun updatePermission(
        name: PermissionNames,
        granted: Boolean,
    ) {
        // Runs off the caller's thread; cancellation is rethrown so the scope can still cancel,
        // and any other failure is only logged.
        scope.launch {
            try {
                val task = PermissionUpdateTask(granted, name)
                task()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Log.e(TAG, "updatePermission failed for $name: $e")
            }
        }
    }

    /**
     * Each collector is called in list order, and one that throws does not stop the rest; the
     * results are not returned to the caller.
     */
    suspend fun collectAll() {
        for (collector in collectorList) {
            try {
                val result = collector.collect()
                if (collector === mobileCollector) {
                    Objects.toString(collector as MobileCollector)
                    Objects.toString(result)

                    continue
                }
                Objects.toString(collector)
                Objects.toString(result)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Objects.toString(collector)
            }
        }
    }

    fun collectTrafficSnapshot(): TrafficSnapshot {
        // Touching the property fails fast when setup() has not run yet.
        trafficCollector

        val total = android.net.TrafficStats.getTotalRxBytes()
        val totalTx = android.net.TrafficStats.getTotalTxBytes()
        val mobile = android.net.TrafficStats.getMobileRxBytes()
        val mobileTx = android.net.TrafficStats.getMobileTxBytes()

        // TrafficStats reports -1 when a counter is unsupported; if either receive counter is
        // missing, all six fields are set to -1.
        if (total == -1L || mobile == -1L)
            return TrafficSnapshot(
                totalRx = -1L,
                totalTx = -1L,
                mobileRx = -1L,
                mobileTx = -1L,
                wifiRx = -1L,
                wifiTx = -1L,
            )

        // Wi-Fi traffic is taken as everything that is not mobile: a total of 1000 and a mobile
        // count of 300 give 700, and a mobile count above the total gives 0.
        val wifi = (total - mobile).coerceAtLeast(0L)
        val wifiTx = (totalTx - mobileTx).coerceAtLeast(0L)

        return TrafficSnapshot(total, totalTx, mobile, mobileTx, wifi, wifiTx)
    }

    fun getConnectivityInfo(): ConnectivityInfo {
        return connectivityCollector.getCurrentConnectivityInfo()
    }

    /** The active network's type with the public address and city the SDK's server sees it from. */
    suspend fun collectESPNetworkInfo(): NetworkInfo {
        val isp = HiveApi.lookupNetwork()
        // If the lookup returns null, or a key is missing, the address and city are null, but the
        // network type is still filled in.
        return NetworkInfo(getConnectivityInfo().type, isp?.optString("query", null), isp?.optString("city", null))
    }

    fun collectWiFiInfo(): WiFiSnapshot? {
        return wiFiCollector.getWiFiSnapshot()
    }

    fun collectMobileSnapshot(): MobileSnapshot {
        return mobileCollector.getMobileSnapshot()
    }

    fun collectCellInfoSnapshot(): CellInfoSnapshot {
        // Only the cell and its registration flag are kept from each entry.
        val mapped = cellInfoCollector.collectCellInfos().map { MappedCellInfo(it.cell, it.isRegistered) }
        return CellInfoSnapshot(mapped)
    }

    fun collectSensorSnapshot(): SensorSnapshot {
        return sensorCollector.getSensorSnapshot()
    }

    fun collectSystemInfo(): SystemInfo {
        return systemInfoCollector.collectSystemInfo()
    }

    fun getLastLocationSnapshot(): LocationSnapshot? {
        return locationCollector.getLocationSnapshot()
    }

    fun collectVoiceSnapshot(): VoiceCallSnapshot? {
        // No snapshot yet means null is returned without trying a refresh.
        if (voiceCallCollector.voiceCallSnapshot == null) return null

        if (voiceCallCollector.isSnapshotStale) {
            voiceCallCollector.refreshVoiceCallSnapshot()
        }
        // If the refresh leaves the snapshot null, the method throws instead of returning null.
        return (voiceCallCollector.voiceCallSnapshot
                ?: throw UninitializedPropertyAccessException(
                        "lateinit property voiceCallSnapshot has not been initialized"
                ))
    }

    /**
     * permissionWatcher is created in setup, so this must follow init; both callbacks forward the
     * granted flag through updatePermission.
     */
    fun startPermissionWatcher() {
        permissionWatcher.watchPermission(
                AppOpsManager.OPSTR_FINE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) { granted ->
            updatePermission(PermissionNames.FINE_LOCATION, granted)
        }

        permissionWatcher.watchPermission(
                AppOpsManager.OPSTR_READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_STATE
        ) { granted -> updatePermission(PermissionNames.READ_PHONE_STATE, granted) }
    }

    internal fun stopAll() {
        // Only a call that finds the manager running goes on, and the flag clears at once, before
        // the launched work runs, so repeated calls return immediately.
        if (!started.compareAndSet(true, false)) return
        scope.launch {
            // The mutex orders this teardown after any start body that is still running.
            lifecycleMutex.withLock {
                   // setup never assigns coverageCollector, so it is stopped only if something
                   // else has set it.
                   if (this@CollectionManager::coverageCollector.isInitialized) {
                    coverageCollector.stop()
                    }
                // Failures here are discarded so that stopping always completes.
                runCatching {
                    defaultConnectivityStats.setAppIsRunning(false)
                    defaultConnectivityStats.detachDetector()
                }
            }
        }
    }

    private fun start() {
        // Only the first call after a stop goes on; the flag is set before the launched work runs.
        if (!started.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            lifecycleMutex.withLock {
                try {
                    // A failure here is swallowed so that the coverage collector and connectivity
                    // stats still start.
                    voiceCallCollector.startStepRunner(appContext)
                }catch (e: Exception){
                    e.message
                }
                try {
                    if (this@CollectionManager::coverageCollector.isInitialized) {
                        coverageCollector.start()
                    }
                } catch (e: Exception) {
                    Log.e(
                            TAG,
                            "CollectionManager: Failed to initialize or start coverage collector",
                            e
                    )
                }

                // Uses the collector stored in setup; any failure is dropped.
                runCatching {
                    defaultConnectivityStats.onAppStarted(appContext, connectivityCollector)
                }
           }
        }
    }

    /**
     * Stores the collectors and builds collectorList; it does not start anything.
     */
    private fun setup(
            appContext: Context,
            systemInfoCollector: SystemInfoCollector,
            wiFiCollector: WiFiCollector,
            mobileCollector: MobileCollector,
            connectivityCollector: ConnectivityCollector,
            locationCollector: LocationCollector,
            trafficCollector: ConnectionState,
            permissionCollector: RequestedPermissions,
            usageCollector: UsageCollector,
            voiceCallCollector: TestStepRunner,
            sensorCollector: SensorCollector,
            cellInfoCollector: CellInfoCollector,
    ) {
        this.appContext = appContext
        this.sensorCollector = sensorCollector
        this.systemInfoCollector = systemInfoCollector
        this.wiFiCollector = wiFiCollector
        this.mobileCollector = mobileCollector
        this.connectivityCollector = connectivityCollector
        this.locationCollector = locationCollector
        this.trafficCollector = trafficCollector
        this.permissionCollector = permissionCollector
        this.usageCollector = usageCollector
        this.voiceCallCollector = voiceCallCollector
        this.cellInfoCollector = cellInfoCollector

        collectorList =
                listOf(
                        this.sensorCollector,
                        this.systemInfoCollector,
                        this.connectivityCollector,
                        this.locationCollector,
                        this.wiFiCollector,
                        this.mobileCollector,
                        this.trafficCollector,
                        this.voiceCallCollector,
                        this.cellInfoCollector,
                )
        // The watcher is only created here; nothing is watched until startPermissionWatcher is
        // called.
        permissionWatcher = AppOpsWatcher(appContext)
    }
  /**
   * Returns the object itself so calls can be chained. Arguments passed after the first call are
   * ignored, except the preferences.
   */
  internal fun init(
            appContext: Context,
            systemInfoCollector: SystemInfoCollector,
            wiFiCollector: WiFiCollector,
            mobileCollector: MobileCollector,
            connectivityCollector: ConnectivityCollector,
            locationCollector: LocationCollector,
            trafficCollector: ConnectionState,
            permissionCollector: RequestedPermissions,
            usageCollector: UsageCollector,
            voiceCallCollector: TestStepRunner,
            sensorCollector: SensorCollector,
            cellInfoCollector: CellInfoCollector,
            p3SharedPrefs: AppPreferences,
    ): CollectionManager {
        // Later calls skip setup, so collectors passed then are never stored.
        if (done.compareAndSet(
                        false,
                        true
                )
        ) { // Set up the collectors on the first call only
            CollectionManager.setup(
                    appContext,
                    systemInfoCollector,
                    wiFiCollector,
                    mobileCollector,
                    connectivityCollector,
                    locationCollector,
                    trafficCollector,
                    permissionCollector,
                    usageCollector,
                    voiceCallCollector,
                    sensorCollector,
                    cellInfoCollector,
            )
        }
        // String.toBoolean ignores case, so "TRUE" stops the start, while a missing preference
        // (null) or any other text lets it run. The started flag keeps a repeated init from
        // starting twice.
        if (
                p3SharedPrefs.database.getStringPreference("is_stop_called")?.toBoolean() != true
        )
            CollectionManager.start()
        return CollectionManager
    }
    private const val TAG = "CollectionManager"
}
