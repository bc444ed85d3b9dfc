package sdk.network.data.jobScheduler

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.osmdroid.tileprovider.modules.e
import sdk.data.model.location.LocationSnapshot
import sdk.network.AppPreferences
import sdk.network.CrowdDatabaseProvider
import sdk.network.LocationListener2
import sdk.network.RequestedPermissions
import sdk.network.SystemInfoCollector
import sdk.network.InstanceIdentityManager as TestEnvironment
import sdk.network.TestRegistry
import sdk.network.TrueTimeCollector
import sdk.network.UploadRepository
import sdk.network.UsageCollector
import sdk.network.data.jobScheduler.implementation.Worker
import sdk.network.data.manager.CollectionManager
import sdk.network.data.manager.TestManager
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.repository.collectors.location.LocationCollector

/**
 * Runs the background cycle in this order: config check, battery check, location, gated tests,
 * outage detection, then upload.
 */
internal class CollectorWorker(val appContext: Context) : Worker() {

    // --- Debug/Log Tag ---
    private val TAG = "CollectorWorker"

    // --- External Dependencies (Lazy-Initialized) ---
    private val p3SharedPrefs: sdk.network.AppPreferences by lazy { e.n(appContext) }
    private val trueTimeCollector: sdk.network.TrueTimeCollector by lazy { e.q(appContext) }
    private val uploadRepository: sdk.network.UploadRepository by lazy { e.r(appContext) }
    private val testManager: TestManager by lazy {
        val appPreferences = AppPreferences(appContext)
        val collectionManager: CollectionManager = e.h(appContext)
        val testEnvironment: TestEnvironment = e.i(appContext)
        val databaseProvider = CrowdDatabaseProvider.getInstance(appContext)
        UsageCollector.initialize(appContext, AppPreferences(appContext))
        e.o(appContext)
        SystemInfoCollector.initialize(appContext)
        val registryDatabaseProvider = CrowdDatabaseProvider.getInstance(appContext)
        val registryEnvironment: TestEnvironment = e.i(appContext)
        UsageCollector.initialize(appContext, AppPreferences(appContext))
        e.o(appContext)
        SystemInfoCollector.initialize(appContext)

        // One-time registration of the shared test dependencies
        if (!TestRegistry.initialized) {
            // Checked again under the lock because another worker may have finished registration
            // between the first check and taking the lock. TestRegistry is filled only once per
            // process.
            synchronized(TestRegistry.lock) {
                if (!TestRegistry.initialized) {
                    TestRegistry.databaseProvider = registryDatabaseProvider
                    TestRegistry.testEnvironment = registryEnvironment
                    TestRegistry.usageCollector = UsageCollector
                    TestRegistry.requestedPermissions = RequestedPermissions
                    TestRegistry.systemInfoCollector = SystemInfoCollector
                    TestRegistry.initialized = true
                }
            }
        }

        TestManager(
            appContext,
            appPreferences,
            collectionManager,
            testEnvironment,
            databaseProvider,
            UsageCollector,
            RequestedPermissions,
            SystemInfoCollector,
            TestRegistry
        )
    }
    private val locationCollector: sdk.network.repository.collectors.location.LocationCollector by lazy {
        sdk.network.repository.collectors.location.LocationCollector.getInstance(appContext)
    }

    private val systemInfoCollector: SystemInfoCollector by lazy {
        // apply returns the SystemInfoCollector object itself after initialize has been called on
        // it.
        SystemInfoCollector.apply { initialize(this@CollectorWorker.appContext) }
    }

    // --- Private Helper Functions ---

    /**
     * Collects the current location and suspends until a valid LocationSnapshot is received
     * or a 5 second timeout is reached, in which case null is returned.
     */
    @OptIn(InternalCoroutinesApi::class)
    private suspend fun awaitLocationSnapshot(): LocationSnapshot? = withTimeoutOrNull(5000) {
        locationCollector.collect()

        suspendCancellableCoroutine { cont ->
            val listener = object : LocationListener2 {
                override fun onSnapshot(snapshot: LocationSnapshot) {
                    // Unregister after receiving the location
                    locationCollector.unregister(this)
                    if (cont.isActive) {
                        // tryResume returns a token only if the continuation has not already been
                        // resumed or cancelled. A second location or a racing timeout is then
                        // ignored instead of resuming twice.
                        cont.tryResume(snapshot, null)?.let { cont.completeResume(it) }
                    }
                }
            }
            locationCollector.register(listener)
            // On the 5 second timeout the listener is removed here, so a late location never
            // reaches a finished continuation.
            cont.invokeOnCancellation { locationCollector.unregister(listener) }
        }
    }

    /**
     * Checks device battery status.
     * @return True if device is in PowerSaveMode or battery level is <= 20%.
     */
    private suspend fun checkBatteryConstraints(): Boolean {
        // Collect current system info, then read its battery state
        systemInfoCollector.collectSystemInfo()
        // This reads the battery state from the second getSystemInfo call. The first call's result
        // is not used.
        val battery = systemInfoCollector.collectSystemInfo().batteryInfo
        val isPowerSaveMode = battery.isPowerSaveMode == true
        val batteryLevel = battery.level
        // A null level is never counted as low. 20% itself counts as low.
        val isLowBattery = batteryLevel != null && batteryLevel <= 20

        return isPowerSaveMode || isLowBattery
    }

    /**
     * Handles remote configuration checks, including fetching and global enablement.
     * @return Failure if no configuration is available, Success if the SDK is disabled,
     * null otherwise.
     */
    private suspend fun handleRemoteConfig(): Worker.Result? {
        // The config is fetched only when none is stored yet. It is checked again afterwards
        // because the fetch may not store one.
        if (!RemoteConfig.hasConfig(appContext)) {
            RemoteConfig.fetchAndPersistConfig(appContext)
        }

        if (!RemoteConfig.hasConfig(appContext)) {
            return Worker.Result.Failure
        }

        // A disabled SDK reports Success, so that case is not treated as a failed run.
        if (!RemoteConfig.isSdkEnabled()) {
            return Worker.Result.Success
        }
        return null // Continue execution
    }

    /**
     * Helper function to run a specific test and update its execution timestamp,
     * respecting the 30 minute interval or overriding it.
     * @param testName A descriptive name of the test.
     * @param nowTimestamp The current time from TrueTime.
     * @param lastExecutionTimestamp The timestamp of the last successful test execution.
     * @param bypassInterval If true, forces the test to run regardless of the interval.
     * @param runTestBlock The suspendable block that executes the specific test.
     * @param onSuccess Block of code to run when the test reports success (e.g., update prefs).
     */
    private suspend fun runIntervalGatedTest(
        testName: String,
        nowTimestamp: Long,
        lastExecutionTimestamp: Long,
        bypassInterval: Boolean,
        runTestBlock: suspend () -> Boolean,
        onSuccess: () -> Unit
    ) {
        // 1800000 ms is 30 minutes. With no stored time the last run is 0, so the test runs.
        // Example: now 10,000,000 and last 8,200,000 give a gap of 1,800,000, which runs. A last
        // run of 8,200,001 is skipped.
        val shouldRun = bypassInterval || (nowTimestamp - lastExecutionTimestamp >= 1800000L)

        if (shouldRun) {
            val result = runTestBlock()
            // The timestamp is stored only on success, so a failed test is tried again on the next
            // run without waiting 30 minutes.
            if (result) {
                onSuccess()
            }
        }
    }

    /**
     * Main logic execution method.
     */
    override suspend fun doWork(): Worker.Result {

        // 1. Remote Config & Battery Checks
        handleRemoteConfig()?.let { return it }


        // With no config, or collectAll unset, intervals are kept and the battery check applies.
        val bypassAllIntervals = RemoteConfig.getConfig()?.collectAll == true

        if (!bypassAllIntervals) {

            // Low battery or power save ends the run with Failure before location and tests.
            // collectAll skips this check.
            if (checkBatteryConstraints()) {
                return Worker.Result.Failure
            }
        }

        // 2. Location Acquisition
        awaitLocationSnapshot()

        // --- 3. Conditional Test Execution ---

        // ---- Speed test execution (gated by 30 min interval OR bypass flag)
        val trueTime = trueTimeCollector.getTrueTime()
        // A missing key reads as 0L, which is treated as never run.
        val lastSpeedTestRun = p3SharedPrefs.database.getLongPreference("last_speedtest_execution_timestamp",
            0L
        )

        // onSuccess stores the same true time that was passed to the test, so the 30 minute gap is
        // measured from that test's own start time.
        runIntervalGatedTest(
            testName = "speed test",
            nowTimestamp = trueTime.timestamp,
            lastExecutionTimestamp = lastSpeedTestRun,
            bypassInterval = bypassAllIntervals, // Bypass logic applied
            runTestBlock = { testManager.performBackgroundSpeedTest(trueTime) },
            onSuccess = {
                p3SharedPrefs.database.setLongPreference("last_speedtest_execution_timestamp",
                    trueTime.timestamp
                )
            }
        )

        // ---- Multi latency test execution (always run)
        val multiLatencyTrueTime = trueTimeCollector.getTrueTime()
        // Runs every time with no stored timestamp. Unlike outage detection, an exception here is
        // not caught, so it ends doWork before the later tests and the upload.
        testManager.performMultiLatencyTest(multiLatencyTrueTime)


        // ---- Web browsing test execution (gated by 30 min interval OR bypass flag)
        val trueTimeWeb = trueTimeCollector.getTrueTime()
        val lastWebTestRun = p3SharedPrefs.database.getLongPreference("last_web_execution_timestamp",
            0L
        )

        runIntervalGatedTest(
            testName = "web browsing test",
            nowTimestamp = trueTimeWeb.timestamp,
            lastExecutionTimestamp = lastWebTestRun,
            bypassInterval = bypassAllIntervals, // Bypass logic applied
            runTestBlock = { testManager.performWebBrowsingTest(trueTimeWeb) },
            onSuccess = {
                p3SharedPrefs.database.setLongPreference("last_web_execution_timestamp",
                    trueTimeWeb.timestamp
                )
            }
        )


        // ---- AI test execution (gated by 30 min interval OR bypass flag)

        val trueTimeAi = trueTimeCollector.getTrueTime()
        val lastAiTestRun = p3SharedPrefs.database.getLongPreference("last_ai_test_execution_timestamp",
            0L
        )

        runIntervalGatedTest(
            testName = "AI test",
            nowTimestamp = trueTimeAi.timestamp,
            lastExecutionTimestamp = lastAiTestRun,
            bypassInterval = bypassAllIntervals, // Bypass logic applied
            runTestBlock = { testManager.performAiTest(trueTimeAi) },
            onSuccess = {
                p3SharedPrefs.database.setLongPreference("last_ai_test_execution_timestamp",
                    trueTimeAi.timestamp
                )
            }
        )


        // ---- Network outage detection
        val trueTimeNetworkOutage = trueTimeCollector.getTrueTime()
        // Cancellation is rethrown before the general Exception catch so that cancelling the
        // worker still stops it. Any other failure is dropped, so upload still happens.
        try {
            testManager.performOutageDetection(trueTimeNetworkOutage)
        } catch (e: CancellationException) {
            // Re-throw cancellation
            throw e
        } catch (e: Exception) {
            // Other failures do not stop the run
        }


        // --- 5. Post-Execution & Persistence ---

        // 5.1. Persist the run time
        p3SharedPrefs.database.setLongPreference("last_run_time", trueTime.timestamp)

        // 5.2. Trigger Upload
        uploadRepository.upload(false)

        return Worker.Result.Success
    }

}
