/*
 * Checks the receivers that reschedule the heartbeat. A boot broadcast schedules one periodic SDK
 * job with a 15-minute interval, an unrelated action schedules nothing, and a package-replaced
 * broadcast keeps that at one job. Once stop has been recorded, a package-replaced broadcast
 * schedules nothing. The boot receiver works asynchronously and signals through a PendingResult,
 * so the test builds one through Robolectric's shadow and waits on its future.
 */
package sdk.network.platform.receivers

import android.app.Application
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner
import sdk.network.CrowdDatabaseProvider
import sdk.network.CrowdSDK
import sdk.network.LocalSdkServer
import sdk.network.MeasurementDatabase
import sdk.network.TestKeyStore
import sdk.network.data.jobScheduler.implementation.WorkerService

@RunWith(RobolectricTestRunner::class)
class HeartbeatReceiversTest {

    @Test
    fun bootAndAppUpdateScheduleTheHeartbeatUnlessStopWasCalled() {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        val app = ApplicationProvider.getApplicationContext<Application>()
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        // The app's own WorkManager jobs are left aside.
        fun sdkJobs() = scheduler.allPendingJobs.filter { it.service.className == WorkerService::class.java.name }
        LocalSdkServer(emptyMap()).use {
            // Another action is ignored; boot (asynchronously) schedules the periodic collector work,
            // and its broadcast, as the system hands it, stays pending until then.
            BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BATTERY_LOW))
            val boot = BootCompletedReceiver()
            // Calls the shadow's create with result code 0, null data, null extras and not
            // ordered. The result's shadow exposes a future that completes when the receiver calls
            // finish.
            val broadcast = ReflectionHelpers.callStaticMethod<BroadcastReceiver.PendingResult>(ShadowBroadcastPendingResult::class.java, "create",
                ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(String::class.java, null),
                ClassParameter.from(Bundle::class.java, null), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
            boot.pendingResult = broadcast
            boot.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
            // Waits up to 30 s for finish; a timeout throws and fails the test.
            Shadow.extract<ShadowBroadcastPendingResult>(broadcast).future.get(30, TimeUnit.SECONDS)
            // 15 × 60 × 1000 = 900,000 ms, and single() also fails if boot scheduled none or more
            // than one.
            assertEquals(15 * 60 * 1000L, sdkJobs().single().intervalMillis)

            // After an update the same job is scheduled again (same id), not a second one.
            PackageReplacedReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
            assertEquals(1, sdkJobs().size)

            CrowdSDK.stop(app)
            // The stop flag is also written directly, so the receiver below finds it recorded
            // whatever stop itself stores.
            CrowdDatabaseProvider.getInstance(app).setStringPreference("is_stop_called", "true")
            PackageReplacedReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
            assertTrue(sdkJobs().isEmpty())
        }
    }
}
