/*
 * Checks the SDK start path end to end under Robolectric. An in-memory key store is installed and
 * a local server answers the config and registration endpoints. Init must then report success with
 * the instance id, hold the fetched config, and leave one periodic, persisted heartbeat job for
 * the SDK's job service, which stop then removes. The database, identity manager and
 * RemoteConfig's held config are cleared first because these singletons live for the whole test
 * process and would otherwise carry state from an earlier test.
 */
package sdk.network

import android.app.Application
import android.app.job.JobScheduler
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.network.data.jobScheduler.CollectorWorker
import sdk.network.data.jobScheduler.implementation.WorkerService
import sdk.network.data.remote.config.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {

    @Test
    fun initFetchesTheRemoteConfigReportsTheInstanceAndSchedulesTheHeartbeat() {
        // The provider is registered before the singletons are reset and init runs, so every key
        // lookup from the SDK finds it.
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        InstanceIdentityManager.instance = null
        // No configuration held from an earlier run in this process.
        RemoteConfig::class.java.getDeclaredField("config").apply { isAccessible = true }.set(RemoteConfig, null)
        val app = ApplicationProvider.getApplicationContext<Application>()
        LocalSdkServer(mapOf(
            "/config" to { _: String -> 200 to """{"configVersion":7,"uploadIntervalMinutesWifi":45}""".toByteArray() },
            "/register" to { _: String -> 200 to ByteArray(0) },
        )).use {
            // init reports through two callbacks. The future turns them into one blocking wait,
            // and an error callback makes get throw an ExecutionException that fails the test.
            val started = CompletableFuture<Any?>()
            CrowdSDK.init(app, { started.complete(it) }, { started.completeExceptionally(it) })

            val instanceId = started.get(30, TimeUnit.SECONDS)
            assertEquals(org.osmdroid.tileprovider.modules.e.i(app).getInstanceId(), instanceId)
            // 7 is the version in the served JSON, so a default or leftover config would fail
            // here.
            assertEquals(7L, RemoteConfig.getConfig()!!.configVersion)
            val scheduler = app.getSystemService(JobScheduler::class.java)!!
            // Only jobs run by WorkerService count, so other jobs in the same scheduler are left
            // aside.
            fun sdkJobs() = scheduler.allPendingJobs.filter { it.service.className == WorkerService::class.java.name }
            val deadline = System.currentTimeMillis() + 30_000
            // Scheduling may finish after the success callback, so this polls every 50 ms for up
            // to 30 s; single() below then fails on no job as well as on duplicates.
            while (sdkJobs().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            val heartbeat = sdkJobs().single()
            assertEquals(CollectorWorker::class.java.name, heartbeat.extras.getString("worker_class"))
            assertEquals("crowd_sdk_heartbeat", heartbeat.extras.getString("job_tag"))
            assertTrue(heartbeat.isPeriodic && heartbeat.isPersisted)

            // No polling follows stop, so the cancellation has to be done by the time it returns.
            CrowdSDK.stop(app)
            assertTrue(sdkJobs().isEmpty())
        }
    }
}
