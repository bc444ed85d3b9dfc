/*
 * Runs the heartbeat worker directly against a local server and checks what it stores. The first
 * test serves a config with collectAll and one small configuration each for the speed test,
 * multi-latency test, web browsing and outage detection, all aimed at the local server, and
 * expects a measurement of every one of those types. The second serves a config without collectAll
 * and shows the battery gate: at 20 % the worker fails without writing last_run_time, and at 21 %
 * it succeeds and writes it. Each test clears the database and identity singletons and installs
 * the test key store first.
 */
package sdk.network.data.jobScheduler

import android.app.Application
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.data.enums.MeasurementType
import sdk.network.CrowdDatabaseProvider
import sdk.network.InstanceIdentityManager
import sdk.network.LocalSdkServer
import sdk.network.MeasurementDatabase
import sdk.network.TestKeyStore
import sdk.network.WebBrowsingRuntime
import sdk.network.data.jobScheduler.implementation.Worker
import sdk.network.data.remote.config.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class CollectorWorkerTest {

    @Test
    fun heartbeatRunsTheConfiguredTestsAndStoresTheirMeasurements() = runBlocking<Unit> {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        InstanceIdentityManager.instance = null
        WebBrowsingRuntime.initialized = false
        val app = ApplicationProvider.getApplicationContext<Application>()
        // lateinit because the JSON needs the server's base address and port, known only inside
        // use. The /config handler reads it at request time, so it must be assigned before the
        // fetch.
        lateinit var config: String
        LocalSdkServer(mapOf(
            "/config" to { _: String -> 200 to config.toByteArray() },
            "/register" to { _: String -> 200 to ByteArray(0) },
            "/download" to { _: String -> 200 to ByteArray(1 shl 20) },
            "/speedtest" to { _: String -> 200 to ByteArray(0) },
            "/page" to { _: String -> 200 to "<html><body>page</body></html>".toByteArray() },
        )).use { server ->
            val port = server.http.address.port
            // collectAll: every test runs whatever the battery, location, quota and interval.
            config = """{"configVersion":2,"collectAll":true,
                "speedTestBackgroundConfig":{"downloadUrl":"${server.base}/download","uploadUrl":"${server.base}/speedtest",
                    "latencyHost":"","durationMs":400,"initialThreadCount":1,"maxThreadCount":1},
                "multiLatencyTestConfig":{"executionIntervalMinutes":15,"blocks":[{"uniqueId":"local",
                    "hosts":[{"uniqueId":"here","url":"localhost","port":$port,"runIPv4":true,"runTcpConnect":true}]}]},
                "webBrowsingConfig":{"blocks":[{"uniqueId":"local","targetUrls":[{"url":"${server.base}/page"}]}]},
                "outageDetectionConfig":{"executionIntervalMinutes":60,"services":[{"name":"here","url":"${server.base}/page"}]}}"""
            // Persists the fetched config so the worker reads it when it runs.
            RemoteConfig.fetchAndPersistConfig(app)

            // WorkerService builds the worker from the job's class name with the application context.
            assertEquals(Worker.Result.Success, CollectorWorker(app).doWork())

            val stored = CrowdDatabaseProvider.getInstance(app).recentMeasurements
            // containsAll rather than equality, so the run may store other measurement types
            // besides these four.
            assertTrue(stored.map { it.type }.containsAll(listOf(MeasurementType.SPEED_TEST, MeasurementType.MULTI_LATENCY_TEST,
                MeasurementType.WEB_BROWSING, MeasurementType.OUTAGE_DETECTION)))
            assertTrue(stored.single { it.type == MeasurementType.MULTI_LATENCY_TEST }.data
                .contains("\"tcpConnect\":{\"host\":\"localhost\",\"ip\":\"127.0.0.1\",\"port\":$port,\"success\":true"))
            assertTrue(stored.single { it.type == MeasurementType.WEB_BROWSING }.data.contains("\"completed\":true"))
            assertTrue(stored.single { it.type == MeasurementType.OUTAGE_DETECTION }.data.contains("\"reachable\":true"))
        }
    }

    @Test
    fun withoutCollectAllALowBatteryEndsTheRunBeforeAnyTest() = runBlocking<Unit> {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        InstanceIdentityManager.instance = null
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The shadow lets the test set the battery capacity the worker reads.
        val battery = shadowOf(app.getSystemService(BatteryManager::class.java))
        LocalSdkServer(mapOf(
            "/config" to { _: String -> 200 to """{"configVersion":3,"multiLatencyTestConfig":{"executionIntervalMinutes":15,
                "blocks":[{"uniqueId":"local","hosts":[{"url":"localhost","runIPv4":true}]}]}}""".toByteArray() },
            "/register" to { _: String -> 200 to ByteArray(0) },
        )).use {
            RemoteConfig.fetchAndPersistConfig(app)

            // 20 % counts as low: the run fails before location and tests.
            battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 20)
            assertEquals(Worker.Result.Failure, CollectorWorker(app).doWork())
            val db = CrowdDatabaseProvider.getInstance(app)
            // 0 is the default, so this shows the failed run never recorded a run time.
            assertEquals(0L, db.getLongPreference("last_run_time", 0L))

            // 21 passes where 20 failed, so the cut-off sits exactly between the two values.
            battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 21)
            assertEquals(Worker.Result.Success, CollectorWorker(app).doWork())
            assertTrue(db.getLongPreference("last_run_time", 0L) > 0L)
        }
    }
}
