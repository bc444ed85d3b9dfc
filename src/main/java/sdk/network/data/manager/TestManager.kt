/*
 * Decides whether each background network measurement may run now and, if so, runs it and records
 * the outcome. Each public perform method walks a fixed chain of gates: connectivity, remote
 * config, the shared device and location checks in checkCommonPreExecutionConstraints, then either
 * a per-transport monthly quota kept in preferences (AI, speed, web browsing) or a minimum
 * interval since the last run (multi-latency, outage detection). Skips, failures and successes are
 * reported through logExecution to the TestRegistry, and run counters are incremented and last-run
 * timestamps written only after a successful run. When RemoteConfig reports collectAll, most gates
 * are bypassed, and coroutine cancellation is rethrown rather than recorded as a failure.
 */
package sdk.network.data.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import sdk.data.MultiLatencyTestSample
import sdk.data.enums.MeasurementType
import sdk.data.enums.TestOrigin
import sdk.data.enums.Trusted
import sdk.data.model.ConnectivityType
import sdk.data.model.ai.AiTestResult
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.network.data.manager.TestExecutionResult
import sdk.data.model.test.MultiLatencyTestResult
import sdk.data.model.test.ThroughputStatus
import sdk.data.model.time.TrueTime
import sdk.network.AppPreferences
import sdk.network.InstanceIdentityManager
import sdk.network.LocationPrecision
import sdk.network.MeasurementDatabase
import sdk.network.MultiLatencyTestRunner
import sdk.network.PowerState
import sdk.network.RequestedPermissions
import sdk.network.SystemInfoCollector
import sdk.network.TestRegistry
import sdk.network.UsageCollector
import sdk.network.WebBrowsingRuntime
import sdk.network.runOutageDetection
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.model.PrivacyConfig
import sdk.network.data.remote.network.TracerouteEngine

/**
 * Every collaborator is passed in; locationPermissionLevel defaults to a live permission check but
 * can be replaced, and it is called on each shared-constraint check rather than cached.
 */
internal class TestManager(
    private val appContext: Context,
    private val p3SharedPrefs: AppPreferences,
    private val collectionManager: CollectionManager,
    private val identityManager: InstanceIdentityManager,
    private val dbHelper: MeasurementDatabase,
    private val usageCollector: UsageCollector,
    private val permissionCollector: RequestedPermissions,
    private val systemInfoCollector: SystemInfoCollector,
    private val statsCollector: TestRegistry,
    private val locationPermissionLevel: () -> LocationPrecision = {
        val hasLocationPermission =
            appContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                appContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        when {
            // Either a fine or a coarse grant counts as having location; with neither, the
            // precision is NONE.
            !hasLocationPermission -> LocationPrecision.NONE
            // Background location is a separate runtime permission from API 29, so below that any
            // location grant is treated as BACKGROUND; at 29 and above without it the precision is
            // only FOREGROUND, which later turns location skips into
            // SKIPPED_ONLY_WHILE_USING_PERMISSION.
            Build.VERSION.SDK_INT >= 29 &&
                appContext.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED ->
                LocationPrecision.FOREGROUND
            else -> LocationPrecision.BACKGROUND
        }
    },
) {

    private val TAG = "TestManager"

    // Matched as exact strings against the thermal status reported by systemInfoCollector; any
    // other text, including other case or spacing, does not block. Only consulted for speed, web
    // browsing and AI prompt tests.
    private val BLOCKING_THERMAL_STATUSES = setOf(
        "STATUS SEVERE",
        "STATUS CRITICAL",
        "STATUS EMERGENCY",
        "STATUS SHUTDOWN",
    )

    /**
     * Resolves the current connectivity type, returning [ConnectivityType.NONE] on any error.
     * Used at the start and the end of the multi-latency test so a network flip
     * (e.g. WiFi → MOBILE) during the run can be detected and the execution dropped.
     */
    private fun currentConnectivityTypeOrNone(): ConnectivityType = try {
        collectionManager.getConnectivityInfo().type
    } catch (e: Exception) {
        // Because failures map to NONE, a run whose lookups fail at both start and end compares
        // NONE with NONE and is not treated as a type change.
        ConnectivityType.NONE
    }

    // Returns the upper-cased ISO country of the registered network, falling back to the SIM's
    // country, or null when the service is missing, both are blank, or reading them throws.
    // Upper-casing with Locale.ROOT lets performWebBrowsingTest match override keys regardless of
    // case, e.g. network fr becomes FR and matches a key fr.
    private fun getNetworkCountryCode(): String? {
        val telephonyManager = appContext.getSystemService(TelephonyManager::class.java) ?: return null
        val countryCode = try {
            telephonyManager.networkCountryIso.takeIf { it.isNotBlank() }
                ?: telephonyManager.simCountryIso.takeIf { it.isNotBlank() }
        } catch (_: Exception) {
            null
        }
        return countryCode?.uppercase(Locale.ROOT)
    }

    private fun isBlockingThermalStatus(thermalStatus: String): Boolean =
        thermalStatus in BLOCKING_THERMAL_STATUSES

    private fun isCollectAllEnabled(): Boolean {
        // A missing config counts as collect-all off.
        return RemoteConfig.getConfig()?.collectAll == true
    }

    private fun logExecution(testType: MeasurementType, time: TrueTime, result: TestExecutionResult) {
        // Single sink for outcomes: the skip, failure and success paths in this class report
        // through here.
        statsCollector.recordExecution(testType, time, result)
    }

    /**
     * Shared gate run before every test execution, so no work is done while the device is in a state
     * that would produce misleading measurements.
     */
    private fun checkCommonPreExecutionConstraints(
        testType: MeasurementType,
        trueTime: TrueTime,
        measurementType: MeasurementType,
        isScreenInteractive: Boolean?,
        locationSnapshot: LocationSnapshot?,
    ): Boolean {
        // collect-all short-circuits every check below, including VPN, trusted time and location,
        // and nothing is logged on this path.
        if(isCollectAllEnabled()) {
            testType.name
            return true
        }
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork may be null, in which case capabilities is null and the VPN check does not
        // skip.
        val capabilities = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.VPN_ACTIVE)
            return false
        }

        // Only NOT_TRUSTED blocks; any other Trusted value passes.
        if (trueTime.trusted == Trusted.NOT_TRUSTED) {
            testType.name
            trueTime.toString()
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NOT_TRUSTED)
            return false
        }

        // Foreground-only permission changes only which reason is logged for a missing or stale
        // location, so stats can tell a background restriction apart from a missing fix.
        val isForegroundOnly = (locationPermissionLevel() == LocationPrecision.FOREGROUND)
        if (locationSnapshot == null) {
            val reason = if (isForegroundOnly) {
                TestExecutionResult.SKIPPED_ONLY_WHILE_USING_PERMISSION
            } else {
                TestExecutionResult.SKIPPED_NO_LOCATION
            }
            testType.name
            reason.toString()
            logExecution(testType, trueTime, reason)
            return false
        }
        val locationAge = locationSnapshot.ageMillis
        val locationIsMock = locationSnapshot.isMocked
        val locationAccuracy = locationSnapshot.accuracy

        // isMocked is compared with true, so a null flag counts as not mocked.
        if (locationIsMock == true) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_MOCK_LOCATION)
            return false
        }
        
        val dynamicConfig = RemoteConfig.getConfig()
 
        val locationConfig = dynamicConfig?.locationConfig
        // Defaults apply per field when the config or its location block is absent: 5000 ms max
        // age and 100 m max accuracy. Example: an age of 6000 ms with no config exceeds 5000 and
        // skips; an accuracy of 80 with the default passes.
        val maxAgeMs      = locationConfig?.maxLocationAgeMs   ?: 5000L
        val maxAccuracy   = locationConfig?.maxAccuracyMeters  ?: 100f

        if (locationAge > maxAgeMs) {
            val reason = if (isForegroundOnly) TestExecutionResult.SKIPPED_ONLY_WHILE_USING_PERMISSION
            else TestExecutionResult.SKIPPED_LOCATION_MAX_AGE
            testType.name
            reason.toString()
            logExecution(testType, trueTime, reason)
            return false
        }

        // A location without an accuracy value is rejected outright.
        if (locationAccuracy == null || locationAccuracy > maxAccuracy) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_LOCATION_MAX_ACCURACY)
            return false
        }

        // Only an explicit false means screen off; a null interactivity reading skips this whole
        // block.
        if (isScreenInteractive == false) {
            val shouldSkipScreenOff = when (measurementType) {
                MeasurementType.SPEED_TEST,
                MeasurementType.WEB_BROWSING,
                MeasurementType.AI_PROMPT_TEST -> true
                // Multi-latency tolerates a screen that has been off for a limited time; types not
                // listed here never skip for screen off.
                MeasurementType.MULTI_LATENCY_TEST -> {
                    // The value from getScreenOffSince is compared as a duration; when it is null,
                    // Long.MAX_VALUE exceeds any positive limit, so an unknown screen-off time
                    // skips.
                    val screenOffDurationMs = usageCollector.getScreenOffSince() ?: Long.MAX_VALUE
                    val maxScreenOffDurationMs = RemoteConfig.getConfig()?.sharedConfig?.maxScreenOffAge ?: 600000L
                    testType.name

                    // A negative limit never skips, 0 always skips while the screen is off, and a
                    // positive limit skips once exceeded. Example with the default 600000: off for
                    // 700000 ms gives true and the run is skipped; off for 300000 ms gives false.
                    maxScreenOffDurationMs >= 0L && (maxScreenOffDurationMs == 0L || screenOffDurationMs > maxScreenOffDurationMs)
                }
                else -> false
            }
            if (shouldSkipScreenOff) {
                testType.name
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_SCREEN_OFF)
                return false
            }
        }

        // Memory and thermal checks apply only to the heavier test types; multi-latency and outage
        // detection do not collect system info here.
        val shouldSkipResource = when (measurementType) {
            MeasurementType.SPEED_TEST,
            MeasurementType.WEB_BROWSING,
            MeasurementType.AI_PROMPT_TEST -> true
            else -> false
        }
        if (shouldSkipResource) {
            val sysInfo = systemInfoCollector.collectSystemInfo()
            // Low memory is checked before thermal status, so a device in both states logs
            // SKIPPED_MEMORY.
            if (sysInfo.memoryInfo.isLowMemory) {
                testType.name
                val reason = TestExecutionResult.SKIPPED_MEMORY
                logExecution(testType, trueTime, reason)
                return false
            }
            val thermalStatus = sysInfo.thermalInfo.thermalStatus
            if (isBlockingThermalStatus(thermalStatus)) {
                testType.name
                thermalStatus
                val reason = TestExecutionResult.SKIPPED_THERMAL
                logExecution(testType, trueTime, reason)
                return false
            }
        }
        // Reached only when every applicable check passed; no success entry is logged here, the
        // caller logs the final outcome.
        return true
    }

    // Builds one sample from the test result plus device and network snapshots taken now. It
    // stores the start-of-run connectivity type, not the current one. Any exception here is passed
    // on to the caller.
    private fun persistMultiLatencyTestResult(
        multiLatencyTestResult: MultiLatencyTestResult,
        trueTime: TrueTime,
        ispNetworkInfo: NetworkInfo,
        networkTypeAtStart: ConnectivityType,
        isScreenInteractive: Boolean?,
        locationSnapshot: LocationSnapshot?,
    ) {
        try {
            val standbyBucket = usageCollector.getStandbyBucket()
            val deviceHash = identityManager.getInstanceId()
            val permissions = permissionCollector.getGrantedPermissions()
            val appPackageName = systemInfoCollector.collectSystemInfo().generalInfo.appPackageName
            // Fresh mobile/WiFi/sensor snapshots, taken after the test ran.
            val mobileSnapshot = collectionManager.mobileCollector.getMobileSnapshot()
            val wiFiSnapshot = collectionManager.wiFiCollector.getWiFiSnapshot()
            val sensorSnapshot = collectionManager.sensorCollector.getSensorSnapshot()

            val bgSample = MultiLatencyTestSample(
                timestamp = trueTime,
                standbyBucket = standbyBucket,
                deviceHash = deviceHash,
                permissionsGranted = permissions,
                packageName = appPackageName,
                multiLatencyTestResult = multiLatencyTestResult,
                ispNetworkInfo = ispNetworkInfo,
                mobileSnapshot = mobileSnapshot,
                wiFiSnapshot = wiFiSnapshot,
                sensorSnapshot = sensorSnapshot,
                isScreenInteractive = isScreenInteractive,
                connectivityInfo = networkTypeAtStart,
                locationSnapshot = locationSnapshot,
            )
            // Stored under the MULTI_LATENCY_TEST type; an insert failure reaches
            // performMultiLatencyTest's catch and is logged as FAILED_EXECUTION.
            dbHelper.insertMeasurement(MeasurementType.MULTI_LATENCY_TEST, bgSample)
        } catch (e: Exception) {
            throw e
        }
    }

    // Checks a monthly counter supplied by the caller; the setter lambdas write back to whichever
    // preference keys the caller chose. It never increments the count itself: callers do that only
    // after a successful run, so skipped or failed runs consume no quota.
    private fun shouldExecuteBasedOnQuota(
        maxExecutions: Int,
        currentExecutionCount: Int,
        periodStart: Long,
        updatePeriodStart: (Long) -> Unit,
        updateExecutionCount: (Int) -> Unit,
        trueTime: TrueTime,
        testType: MeasurementType,
    ): Boolean {
        if(isCollectAllEnabled()) {
            testType.toString()
            return true
        }
        val currentTime = trueTime.timestamp

        // A zero or negative maximum is treated as unconfigured before the period rule is
        // consulted, e.g. maximumExecutionPerMonthMobile = 0 disables mobile runs entirely.
        if (maxExecutions <= 0) {
            testType.toString()
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return false
        }

        // Quota outcome: 0 = new period, 1-2 = not configured, 3-4 = quota used up, 5 = allowed
        when (org.osmdroid.tileprovider.modules.d.c(maxExecutions, currentExecutionCount, periodStart, currentTime).ordinal) {
            // New period: the start moves to now and the stored count is reset to 0 before
            // returning true.
            0 -> {
                updatePeriodStart(currentTime)
                updateExecutionCount(0)
                return true
            }
            1, 2 -> {
                testType.toString()
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
                return false
            }

            3 -> {
                testType.toString()
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_QUOTA)
                return false
            }

            4 -> {
                testType.toString()
                logExecution(testType, trueTime, TestExecutionResult.SKIPPED_QUOTA)
                return false
            }
            // Allowed within the current period: nothing is written here, and the stored count
            // stays as it is until the caller records a success.
            5 -> {
                testType.toString()
                return true
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
    AI PROMPT TEST  */
    suspend fun performAiTest(trueTime: TrueTime): Boolean {
        // Gates run in this order: connectivity, transport, config, enabled providers, version,
        // shared constraints, quota, DAU throttle. Returns true only when the measurement ran and
        // at least one provider succeeded.
        val testType = MeasurementType.AI_PROMPT_TEST
        val currentTime = trueTime.timestamp

        // Read once up front; the same snapshot feeds both the shared checks and the measurement.
        val locationSnapshot = collectionManager.locationCollector.getLocationSnapshot()

        val isCollectAll = isCollectAllEnabled()

        // Check network type 
        val connectivityInfo = try {
            collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            e.message
            // A thrown lookup is logged as FAILED_CONNECTIVITY and stops the run even under
            // collect-all.
            logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY)
            return false
        }

        val isMobile = connectivityInfo.type == ConnectivityType.MOBILE
        val isWiFi = connectivityInfo.type == ConnectivityType.WIFI

        // Under collect-all other transports are allowed, and they then use the WiFi counters
        // because the quota branch below only tests isMobile.
        if (!isCollectAll && !isMobile && !isWiFi) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_WIFI_OR_MOBILE)
            return false
        }

        val aiConfig = RemoteConfig.getConfig()?.aiTestConfig
        if (aiConfig == null) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return false
        }

        // Check provider enablement and version availability
        val aiTest = org.osmdroid.tileprovider.modules.e.a(appContext)
        val enabledProviders = aiTest.enabledProviders(aiConfig)
        if (enabledProviders.isEmpty()) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NOT_ENABLED)
            return false
        }

        val version = androidx.media3.common.audio.h.g()
        // Only the part before the first dot is parsed, e.g. 85.0.4 gives 85; a non-numeric prefix
        // or a missing version gives null.
        val major = version?.substringBefore('.')?.toIntOrNull()

        // A null value or a major below 83 skips with SKIPPED_NOT_ENABLED, the same reason as
        // having no enabled providers; e.g. 82 skips and 83 passes.
        if (version == null || major == null || major < 83) {

            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NOT_ENABLED)
            return false
        }
        // Both type arguments are the same here; the first is what gets logged, the second selects
        // the screen-off and resource rules.
        if(!checkCommonPreExecutionConstraints(testType,trueTime,testType,usageCollector.isScreenInteractive(),locationSnapshot))
            return false

        val maxExecutions: Int
        val currentExecutionCount: Int
        val periodStart: Long
        val updatePeriodStart: (Long) -> Unit
        val updateExecutionCount: (Int) -> Unit

        // Mobile and WiFi keep separate counters and period starts, each capped by its own monthly
        // maximum.
        if (isMobile) {
            maxExecutions = aiConfig.maximumExecutionPerMonthMobile
            currentExecutionCount = p3SharedPrefs.database.getLongPreference("bg_ai_test_count_mobile", 0L).toInt()
            periodStart = p3SharedPrefs.database.getLongPreference("bg_ai_test_month_start_mobile", 0L)
            updatePeriodStart = { time -> p3SharedPrefs.database.setLongPreference("bg_ai_test_month_start_mobile", time) }
            updateExecutionCount = { count -> p3SharedPrefs.database.setLongPreference("bg_ai_test_count_mobile", count.toLong()) }
        } else {
            maxExecutions = aiConfig.maximumExecutionPerMonthWiFi
            currentExecutionCount = p3SharedPrefs.database.getLongPreference("bg_ai_test_count_wifi", 0L).toInt()
            periodStart = p3SharedPrefs.database.getLongPreference("bg_ai_test_month_start_wifi", 0L)
            updatePeriodStart = { time -> p3SharedPrefs.database.setLongPreference("bg_ai_test_month_start_wifi", time) }
            updateExecutionCount = { count -> p3SharedPrefs.database.setLongPreference("bg_ai_test_count_wifi", count.toLong()) }
        }

        // collect-all skips the quota entirely, so the period start is not reset and the count
        // still grows on success.
        val shouldExecute = if (isCollectAll) {
        testType.name
            true
        } else {
            shouldExecuteBasedOnQuota(
                maxExecutions, currentExecutionCount, periodStart,
                updatePeriodStart, updateExecutionCount, trueTime, testType
            )
        }
        if (!shouldExecute) return false
        // Re-read after the quota check because a new period may have just reset the stored count
        // to 0; e.g. stored 12, new period resets it to 0, and a success then stores 1 rather than
        // 13.
        val currentCount = (if (isMobile) p3SharedPrefs.database.getLongPreference("bg_ai_test_count_mobile", 0L)
        else p3SharedPrefs.database.getLongPreference("bg_ai_test_count_wifi", 0L)).toInt()

          // This runs after the quota check, so a new-period reset done there stays written even
          // when this skips.
          if (!isCollectAll && RemoteConfig.getConfig()?.dauThrottleState == PowerState.SLEEP) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_DAU_THROTTLE_SLEEP)
            return false
        }

        val privacyConfig = RemoteConfig.getConfig()?.privacyConfig ?: PrivacyConfig()
        val ispNetworkInfo = collectionManager.collectESPNetworkInfo()
        testType.name
        try {
            // Runs in the caller's coroutine context; no dispatcher switch is made here, unlike
            // the multi-latency and outage runs.
            val aiResult = aiTest.measure(
                testConfig = aiConfig,
                ispNetworkInfo = ispNetworkInfo,
                locationSnapshot = locationSnapshot,
                testOrigin = TestOrigin.BACKGROUND,
            )

            // A connectivity change during the measurement discards the result without counting it
            // against the quota.
            if (aiResult.wasTypeChanged) {
                testType.name
                logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY_TYPE_CHANGED)
                return false
            }

            // Success means at least one provider reported success; an empty provider list counts
            // as failure.
            val anySuccess = aiResult.providerResults.any { (it as AiTestResult).success }
            if (anySuccess) {
                // Only here does the run consume quota; last_ai_test_time stores the timestamp
                // taken at the start of the call, not the finish.
                updateExecutionCount(currentCount + 1)
                p3SharedPrefs.database.setLongPreference("last_ai_test_time", currentTime)
                testType.name
                logExecution(testType, trueTime, TestExecutionResult.SUCCESS)
                return true
            } else {
                testType.name
                logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
                return false
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught first and
            // rethrown; otherwise cancelling the coroutine would be swallowed and logged as
            // FAILED_EXECUTION.
            throw e
        } catch (e: Exception) {
            testType.name
            e.message
            logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
            return false
        }
    }

    /**
     * SPEED TEST */
    suspend fun performBackgroundSpeedTest(trueTime: TrueTime): Boolean {
        // Same gate chain as the AI test without the provider and version checks, then a full
        // speed test; returns true only when a result came back with a status other than
        // DNS_FAILED or FAILED.
        val testType = MeasurementType.SPEED_TEST
        val currentTime = trueTime.timestamp

        val locationSnapshot = collectionManager.locationCollector.getLocationSnapshot()

        val isCollectAll = isCollectAllEnabled()

        // Check network type
        val connectivityInfo = try {
            collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            e.message
            logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY)
            return false
        }

        val isMobile = connectivityInfo.type == ConnectivityType.MOBILE
        val isWiFi = connectivityInfo.type == ConnectivityType.WIFI

        if (!isCollectAll && !isMobile && !isWiFi) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_WIFI_OR_MOBILE)
            return false
        }

        // This single config read is reused for the throttle check below, so both decisions see
        // the same snapshot.
        val remoteConfig = RemoteConfig.getConfig()
        val speedTestConfig = remoteConfig?.speedTestBackgroundConfig
        if (speedTestConfig == null) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return false
        }

        if(!checkCommonPreExecutionConstraints(testType,trueTime,testType,usageCollector.isScreenInteractive(),locationSnapshot))
            return false

        val maxExecutions: Int
        val currentExecutionCount: Int
        val periodStart: Long
        val updatePeriodStart: (Long) -> Unit
        val updateExecutionCount: (Int) -> Unit

        if (isMobile) {
            maxExecutions = speedTestConfig.maximumExecutionPerMonthMobile
            currentExecutionCount = p3SharedPrefs.database.getLongPreference("bg_speed_test_count_mobile", 0L).toInt()
            periodStart = p3SharedPrefs.database.getLongPreference("bg_speed_test_month_start_mobile", 0L)
            updatePeriodStart = { time -> p3SharedPrefs.database.setLongPreference("bg_speed_test_month_start_mobile", time) }
            updateExecutionCount = { count -> p3SharedPrefs.database.setLongPreference("bg_speed_test_count_mobile", count.toLong()) }
        } else {
            // WiFi
            maxExecutions = speedTestConfig.maximumExecutionPerMonthWiFi
            currentExecutionCount = p3SharedPrefs.database.getLongPreference("bg_speed_test_count_wifi", 0L).toInt()
            periodStart = p3SharedPrefs.database.getLongPreference("bg_speed_test_month_start_wifi", 0L)
            updatePeriodStart = { time -> p3SharedPrefs.database.setLongPreference("bg_speed_test_month_start_wifi", time) }
            updateExecutionCount = { count -> p3SharedPrefs.database.setLongPreference("bg_speed_test_count_wifi", count.toLong()) }
        }

        val shouldExecute = if (isCollectAll) {
            testType.name
            true
        } else {
            shouldExecuteBasedOnQuota(
                maxExecutions, currentExecutionCount, periodStart,
                updatePeriodStart, updateExecutionCount, trueTime, testType
            )
        }
        if (!shouldExecute) return false
        val currentCount = (if (isMobile) p3SharedPrefs.database.getLongPreference("bg_speed_test_count_mobile", 0L)
        else p3SharedPrefs.database.getLongPreference("bg_speed_test_count_wifi", 0L)).toInt()

        val speedTestEngine = org.osmdroid.tileprovider.modules.e.p(appContext)
        val speedTestConfiguration = speedTestConfig.toSpeedTestConfig()
        testType.name
        // Checked after the engine and configuration are built but before anything runs.
        if (!isCollectAll && remoteConfig?.dauThrottleState == PowerState.SLEEP) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_DAU_THROTTLE_SLEEP)
            return false
        }

        try {
            val speedTestResult = speedTestEngine.runFullTest(
                config = speedTestConfiguration,
                testOrigin = TestOrigin.BACKGROUND,
                locationSnapshot = locationSnapshot,
            )

            // A null result is reported as a connectivity type change.
            if(speedTestResult == null )
            {
                testType.name
                logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY_TYPE_CHANGED)
                return  false
            }

            if(speedTestResult.throughputStatus == ThroughputStatus.DNS_FAILED)
            {
                testType.name
                logExecution(testType, trueTime, TestExecutionResult.FAILED_DNS)
                return  false
            }

            // Any status other than DNS_FAILED and FAILED falls through to success.
            if(speedTestResult.throughputStatus == ThroughputStatus.FAILED)
            {
                testType.name
                logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
                return  false
            }

            // The counter increment and last-run time are written only after every status check
            // passed.
            updateExecutionCount(currentCount + 1)
            p3SharedPrefs.database.setLongPreference("last_background_speed_test_time", currentTime)
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SUCCESS)
            return  true

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            testType.name
            e.message
            logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
            return false
        }
    }


    /**
    MULTI LATENCY TEST  */
    suspend fun performMultiLatencyTest(trueTime: TrueTime) {
        // Runs one randomly chosen block of hosts, rate-limited by a minimum interval instead of a
        // monthly quota, and stores the result only if the connectivity type is the same before
        // and after the run. Returns nothing; outcomes are visible only through logExecution.
        val testType = MeasurementType.MULTI_LATENCY_TEST

        val currentTime = trueTime.timestamp

        val locationSnapshot = collectionManager.locationCollector.getLocationSnapshot()

        val isCollectAll = isCollectAllEnabled()

        val latencyTestConfig = RemoteConfig.getConfig()?.multiLatencyTestConfig
        // Empty blocks count as no config, which also guarantees blocks.random() below has
        // something to pick.
        if (latencyTestConfig == null || latencyTestConfig.blocks.isEmpty()) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return
        }

        // Only exactly 0 disables here, and under collect-all even 0 runs.
        if (!isCollectAll && latencyTestConfig.executionIntervalMinutes == 0) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NOT_ENABLED)
            return
        }

        // Example: 15 minutes gives 900000 ms; with the last run at T, a call at T + 600000 skips
        // and one at T + 900000 runs. A stored 0 means no earlier run, so the first call passes.
        val intervalMillis = latencyTestConfig.executionIntervalMinutes * 60 * 1000L
        val lastRunTime = p3SharedPrefs.database.getLongPreference("last_multi_latency_test_time", 0L)
        if (!isCollectAll && currentTime < lastRunTime + intervalMillis) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_INTERVAL)
            return
        }

        // Read once and reused for both the screen-off rule and the stored sample.
        val isScreenInteractive = usageCollector.isScreenInteractive()

        if(!checkCommonPreExecutionConstraints(testType,trueTime,testType,isScreenInteractive,locationSnapshot))
            return

        // Captured after the shared checks and compared with a fresh reading once the run
        // finishes.
        val networkTypeAtStart = currentConnectivityTypeOrNone()

        val privacyConfig = RemoteConfig.getConfig()?.privacyConfig ?: PrivacyConfig()
        val ispNetworkInfo = collectionManager.collectESPNetworkInfo()

        if (!isCollectAll && RemoteConfig.getConfig()?.dauThrottleState == PowerState.SLEEP) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_DAU_THROTTLE_SLEEP)
            return
        }
        val latencyTestRunner = MultiLatencyTestRunner()
        try {
            // The choice is made per run; no rotation state is kept between runs.
            val block = latencyTestConfig.blocks.random()
            testType.name
            block.hosts.map { it.url }.toString()

            val hosts = block.hosts
            // The runner gets the collectionManager and executes on Dispatchers.IO rather than the
            // caller's dispatcher.
            val multiLatencyTestResult = withContext(Dispatchers.IO) {
                latencyTestRunner.execute(hosts, collectionManager)
            }

            val networkTypeAtEnd = currentConnectivityTypeOrNone()
            // A mismatch drops the result without writing the last-run time, so the next call is
            // not held back by the interval.
            if (networkTypeAtStart != networkTypeAtEnd) {
                testType.name
                networkTypeAtStart.toString()
                networkTypeAtEnd.toString()
                logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY_TYPE_CHANGED)
                return
            }
            // persistMultiLatencyTestResult passes its exceptions on, so SUCCESS and the
            // interval timestamp below are recorded only after the insert happened.
            persistMultiLatencyTestResult(multiLatencyTestResult, trueTime, ispNetworkInfo, networkTypeAtStart, isScreenInteractive, locationSnapshot)

            p3SharedPrefs.database.setLongPreference("last_multi_latency_test_time", currentTime)
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SUCCESS)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            testType.name
            e.message
            logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
        }
    }

    /**
     * OUTAGE DETECTION */
    suspend fun performOutageDetection(trueTime: TrueTime) {
        // Gates on config, interval, connectivity type and validated internet before the shared
        // checks, then hands the device context to runOutageDetection on the IO dispatcher; the
        // last-run time is written only if that returns without throwing.
        val testType = MeasurementType.OUTAGE_DETECTION
        testType.name
        trueTime.timestamp
        trueTime.trusted.toString()
        val isCollectAll = isCollectAllEnabled()

        val outageConfig = RemoteConfig.getConfig()?.outageDetectionConfig
        if (outageConfig == null || outageConfig.services.isEmpty()) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return
        }

        // Unlike multi-latency, a negative interval also disables.
        if (!isCollectAll && outageConfig.executionIntervalMinutes <= 0) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NOT_ENABLED)
            return
        }

        // Same interval rule as multi-latency, keyed by last_outage_detection_time.
        val intervalMillis = outageConfig.executionIntervalMinutes * 60 * 1000L
        val lastRunTime = p3SharedPrefs.database.getLongPreference("last_outage_detection_time", 0L)
        if (!isCollectAll && trueTime.timestamp < lastRunTime + intervalMillis) {
            trueTime.timestamp
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_INTERVAL)
            return
        }

        val connectivityInfo = try {
            collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            e.message
            logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY)
            return
        }

        if (!isCollectAll && connectivityInfo.type != ConnectivityType.WIFI && connectivityInfo.type != ConnectivityType.MOBILE) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_WIFI_OR_MOBILE)
            return
        }

        // null counts as not validated; this skip reuses the SKIPPED_NO_WIFI_OR_MOBILE reason, so
        // stats cannot tell it apart from a wrong transport.
        if (!isCollectAll && connectivityInfo.isInternetValidated != true) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_WIFI_OR_MOBILE)
            return
        }
        // Location is read only after the connectivity checks pass, unlike the other tests, which
        // read it first.
        val locationSnapshot = collectionManager.locationCollector.getLocationSnapshot()

        if(!checkCommonPreExecutionConstraints(testType,trueTime,testType,usageCollector.isScreenInteractive(),locationSnapshot))
            return

        if (!isCollectAll && RemoteConfig.getConfig()?.dauThrottleState == PowerState.SLEEP) {
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_DAU_THROTTLE_SLEEP)
            return
        }

        try {
            val outageDetector = kotlin.reflect.jvm.internal.impl.load.kotlin.h(
                identityManager,
                org.osmdroid.tileprovider.modules.e.q(appContext),
                TracerouteEngine(),
            )
            // Device snapshots are taken once before the run and passed in as they are.
            val wiFiSnapshot = collectionManager.wiFiCollector.getWiFiSnapshot()
            val mobileSnapshot = collectionManager.mobileCollector.getMobileSnapshot()
            val privacyConfig = RemoteConfig.getConfig()?.privacyConfig ?: PrivacyConfig()
            // ISP info is passed as a suspend lambda instead of being collected here, so
            // runOutageDetection decides when, and how often, it is fetched.
            val ispNetworkInfoProvider = suspend {
                collectionManager.collectESPNetworkInfo()
            }
            val connectivityType = connectivityInfo.type
            val isScreenInteractive = usageCollector.isScreenInteractive()
            val standbyBucket = usageCollector.getStandbyBucket()
            val permissions = permissionCollector.getGrantedPermissions()
            val appPackageName = systemInfoCollector.collectSystemInfo().generalInfo.appPackageName

            withContext(Dispatchers.IO) {
                runOutageDetection(
                    outageConfig,
                    outageDetector,
                    ispNetworkInfoProvider,
                    standbyBucket,
                    permissions,
                    appPackageName,
                    locationSnapshot,
                    wiFiSnapshot,
                    mobileSnapshot,
                    connectivityType,
                    isScreenInteractive,
                )
            }

            // Uses the timestamp from the start of the call, not the finish.
            p3SharedPrefs.database.setLongPreference("last_outage_detection_time", trueTime.timestamp)
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SUCCESS)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            testType.name
            e.message
            logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
        }
    }

    /**
     * WEB BROWSING TEST */
    suspend fun performWebBrowsingTest(trueTime: TrueTime): Boolean {
        // Picks one enabled block at random, swaps in country-specific URLs when the network
        // country matches an override, and runs it through the shared WebBrowsingRuntime; returns
        // true only when the runtime reports SUCCESS and the DNS-only check does not fire.
        val testType = MeasurementType.WEB_BROWSING
        val currentTime = trueTime.timestamp

        val locationSnapshot = collectionManager.locationCollector.getLocationSnapshot()

        val isCollectAll = isCollectAllEnabled()

        val webBrowsingConfig = RemoteConfig.getConfig()?.webBrowsingConfig
        // A block is usable when it is not deleted and has at least one non-blank target URL; a
        // null config yields an empty list.
        val enabledBlocks = webBrowsingConfig?.blocks?.filter { block ->
            !block.deleted && block.targetUrls.isNotEmpty() && block.targetUrls.any { it.url.isNotBlank() }
        } ?: emptyList()

        if (webBrowsingConfig == null || enabledBlocks.isEmpty()) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_CONFIG)
            return false
        }

        // Check network type
        val connectivityInfo = try {
            collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            e.message
            logExecution(testType, trueTime, TestExecutionResult.FAILED_CONNECTIVITY)
            return false
        }

        val isMobile = connectivityInfo.type == ConnectivityType.MOBILE
        val isWiFi = connectivityInfo.type == ConnectivityType.WIFI

        if (!isCollectAll && !isMobile && !isWiFi) {
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_NO_WIFI_OR_MOBILE)
            return false
        }

        val isScreenInteractive = usageCollector.isScreenInteractive()

        if(!checkCommonPreExecutionConstraints(testType,trueTime,testType,isScreenInteractive,locationSnapshot))
            return false
        val maxExecutions: Int
        val currentExecutionCount: Int
        val periodStart: Long
        val updatePeriodStart: (Long) -> Unit
        val updateExecutionCount: (Int) -> Unit

        if (isMobile) {
            maxExecutions = webBrowsingConfig.maximumExecutionPerMonthMobile
            currentExecutionCount = p3SharedPrefs.database.getLongPreference("bg_web_browsing_count_mobile", 0L).toInt()
            periodStart = p3SharedPrefs.database.getLongPreference("bg_web_browsing_month_start_mobile", 0L)
            updatePeriodStart = { time -> p3SharedPrefs.database.setLongPreference("bg_web_browsing_month_start_mobile", time) }
            updateExecutionCount = { count -> p3SharedPrefs.database.setLongPreference("bg_web_browsing_count_mobile", count.toLong()) }
        } else {
            maxExecutions = webBrowsingConfig.maximumExecutionPerMonthWiFi
            currentExecutionCount = p3SharedPrefs.database.getLongPreference("bg_web_browsing_count_wifi", 0L).toInt()
            periodStart = p3SharedPrefs.database.getLongPreference("bg_web_browsing_month_start_wifi", 0L)
            updatePeriodStart = { time -> p3SharedPrefs.database.setLongPreference("bg_web_browsing_month_start_wifi", time) }
            updateExecutionCount = { count -> p3SharedPrefs.database.setLongPreference("bg_web_browsing_count_wifi", count.toLong()) }
        }

        val shouldExecute = if (isCollectAll) {
            testType.name
            true
        } else {
            shouldExecuteBasedOnQuota(
                maxExecutions, currentExecutionCount, periodStart,
                updatePeriodStart, updateExecutionCount, trueTime, testType
            )
        }
        if (!shouldExecute) return false
        // Re-read for the same reason as in performAiTest: the quota check may have just reset the
        // stored count to 0.
        var currentCount = (if (isMobile) p3SharedPrefs.database.getLongPreference("bg_web_browsing_count_mobile", 0L)
        else p3SharedPrefs.database.getLongPreference("bg_web_browsing_count_wifi", 0L)).toInt()

        val privacyConfig = RemoteConfig.getConfig()?.privacyConfig ?: PrivacyConfig()
        val ispNetworkInfo = collectionManager.collectESPNetworkInfo()

        if (!isCollectAll && RemoteConfig.getConfig()?.dauThrottleState == PowerState.SLEEP) {

            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SKIPPED_DAU_THROTTLE_SLEEP)
            return false
        }

        // These helpers are built on every call, but only the first call's instances are stored
        // into WebBrowsingRuntime below.
        val sdkIdentityManager = org.osmdroid.tileprovider.modules.e.i(appContext)
        val database = sdk.network.CrowdDatabaseProvider.getInstance(appContext)
        val sdkCollectionManager = org.osmdroid.tileprovider.modules.e.h(appContext)
        // UsageCollector and SystemInfoCollector are initialized with appContext on each call,
        // before the runtime is wired to them.
        UsageCollector.initialize(appContext, AppPreferences(appContext))
        org.osmdroid.tileprovider.modules.e.o(appContext)
        val permissionsCollector = RequestedPermissions
        SystemInfoCollector.initialize(appContext)
        // One-time wiring of the dependencies used by the web browsing run
        if (!WebBrowsingRuntime.initialized) {
            // Checked again under the runtime's lock so concurrent callers wire it only once;
            // later calls keep the first set of dependencies.
            synchronized(WebBrowsingRuntime.lock) {
                if (!WebBrowsingRuntime.initialized) {
                    WebBrowsingRuntime.context = appContext
                    WebBrowsingRuntime.identityManager = sdkIdentityManager
                    WebBrowsingRuntime.database = database
                    WebBrowsingRuntime.collectionManager = sdkCollectionManager
                    WebBrowsingRuntime.usageCollector = UsageCollector
                    WebBrowsingRuntime.permissionCollector = permissionsCollector
                    WebBrowsingRuntime.systemInfoCollector = SystemInfoCollector
                    WebBrowsingRuntime.initialized = true
                }
            }
        }

        // enabledBlocks is non-empty here because of the earlier config check, so random() has
        // something to pick.
        var baseBlock = enabledBlocks.random()
        val networkCountryCode = getNetworkCountryCode()
        if (networkCountryCode != null && baseBlock.countryUrlOverrides.isNotEmpty()) {
            // The first override whose key matches in upper case wins; blank URLs are dropped, and
            // an override with none left keeps the block's own URLs. Example: network country GB
            // with an override key gb listing one real and one blank URL replaces targetUrls with
            // just the real one.
            val matchedOverride = baseBlock.countryUrlOverrides.entries.firstOrNull { (countryCode, _) ->
                countryCode.uppercase(Locale.ROOT) == networkCountryCode
            }
            val countrySpecificUrls = matchedOverride?.value
                ?.filter { it.url.isNotBlank() }
                ?.ifEmpty { null }
            if (!countrySpecificUrls.isNullOrEmpty()) {
                countrySpecificUrls.toString()
                // copy changes only targetUrls; uniqueId and all other fields stay those of the
                // base block.
                baseBlock = baseBlock.copy(
                    targetUrls = countrySpecificUrls,
                )
            }
        }
        testType.name
        baseBlock.uniqueId
        baseBlock.targetUrls.toString()

        try {
            val selectedBlock = baseBlock
            val webBrowsingResult = coroutineScope {
                WebBrowsingRuntime.execute(
                    block = selectedBlock,
                    locationSnapshot = locationSnapshot,
                    trueTime = trueTime,
                    ispNetworkInfo = ispNetworkInfo,
                )
            }
            if (webBrowsingResult.urlResults.isNotEmpty()) {
                // DNS failure is declared only when every URL result is incomplete and its error
                // mentions DNS; an incomplete result with a null message counts as non-DNS.
                // Example: two incomplete results both with DNS errors give FAILED_DNS; if one
                // completed, the runtime's own status decides.
                val hasNonDnsResult = webBrowsingResult.urlResults.any { urlResult ->
                    urlResult.completed || urlResult.errorMessage?.contains("DNS") != true
                }
                if (!hasNonDnsResult) {
                    testType.name
                    logExecution(testType, trueTime, TestExecutionResult.FAILED_DNS)
                    return false
                }
            }
            // Any non-SUCCESS status from the runtime is logged as it is, so its reason reaches
            // the stats unchanged.
            if (webBrowsingResult.testExecutionResult != TestExecutionResult.SUCCESS) {
                testType.name
                webBrowsingResult.testExecutionResult.toString()
                logExecution(testType, trueTime, webBrowsingResult.testExecutionResult)
                return false
            }
            updateExecutionCount(currentCount + 1)
            p3SharedPrefs.database.setLongPreference("last_web_browsing_test_time", currentTime)
            testType.name
            logExecution(testType, trueTime, TestExecutionResult.SUCCESS)
            return true

        } catch (e: CancellationException) {
            // Rethrown before the generic catch so cancellation propagates instead of being logged
            // as FAILED_EXECUTION.
            throw e
        } catch (e: Exception) {
            testType.name
            e.message
            logExecution(testType, trueTime, TestExecutionResult.FAILED_EXECUTION)
            return false
        }
    }

}
