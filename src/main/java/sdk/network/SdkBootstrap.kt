/*
 * Holds the SDK's shared singletons and starts its background work. That work covers checking the
 * persisted is_stop_called preference, setting up and fetching remote configuration, syncing time
 * through sessionHandler, and enqueuing a periodic heartbeat worker. startHeartbeat creates
 * sessionHandler if it is missing before syncing time and scheduling. initAndFetchConfig only uses
 * whatever collectionManager and sessionHandler already hold. coroutineScope combines a
 * SupervisorJob with an exception handler that swallows errors, so one failing child does not
 * cancel the others.
 */
package sdk.network

import android.content.Context
import android.os.Build
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import sdk.network.data.jobScheduler.CollectorWorker
import sdk.network.data.jobScheduler.implementation.PeriodicWorkRequest
import sdk.network.data.jobScheduler.implementation.WorkManagerLite
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.speedtest.SpeedTestEngine
import sdk.network.data.remote.webbrowsing.AiTestMeasurement

object SdkBootstrap {
    fun scheduleHeartbeatWork(context: Context) {
        val db = CrowdDatabaseProvider.getInstance(context)
        // A missing preference counts as not stopped. toBoolean ignores case, so only "true" in
        // any case stops scheduling.
        val isStopCalled = db.getStringPreference("is_stop_called")?.toBoolean() ?: false

        if (isStopCalled) return

        // Below API 26 nothing is scheduled. The request repeats every 15 minutes with a 50-minute
        // flex, and enqueue errors are only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                WorkManagerLite.enqueue(
                    PeriodicWorkRequest(
                        workerClass = CollectorWorker::class.java,
                        repeatIntervalMillis = 15 * 60 * 1000L,
                        flexMillis = 50 * 60 * 1000L,
                        tag = "crowd_sdk_heartbeat",
                    ),
                    context,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun initAndFetchConfig(
        context: Context,
        onSuccess: ((Any?) -> Unit)?,
        onFailure: ((Throwable) -> Unit)?,
    ) {
        try {
            // RemoteConfig.init runs only when collectionManager is already set; the config fetch
            // below goes ahead either way.
            collectionManager?.let {
                RemoteConfig.init(context, org.osmdroid.tileprovider.modules.e.i(context), it)
            }

            // A config is fetched only when none is held, so an existing config is reused.
            if (RemoteConfig.getConfig() == null) {
                RemoteConfig.fetchAndPersistConfig(context)
            }

            // A failing time sync is reported but does not skip the success callback.
            try {
                sessionHandler?.fetchRemoteTime()
            } catch (e: Exception) {
                onFailure?.invoke(e)
            }

            onSuccess?.invoke(org.osmdroid.tileprovider.modules.e.i(context).getInstanceId())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onFailure?.invoke(e)
        }
    }

    suspend fun startHeartbeat(context: Context) {
        val db = org.osmdroid.tileprovider.modules.e.n(context).database
        val isStopCalled = db.getStringPreference("is_stop_called")?.toBoolean() ?: false

        if (isStopCalled) return

        if (sessionHandler == null) {
            sessionHandler = org.osmdroid.tileprovider.modules.e.q(context)
        }

        sessionHandler?.fetchRemoteTime()

        scheduleHeartbeatWork(context)
    }

    internal val initStarted = AtomicBoolean(false)
    internal val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
    )
    internal var collectionManager: CollectionManager? = null
    internal var speedTestEngine: SpeedTestEngine? = null
    internal var tracerouteEngine: TracerouteEngine? = null
    internal var aiTestMeasurement: AiTestMeasurement? = null
    internal var settingsStore: MultiLatencyTestEngine? = null
    internal var sessionHandler: TrueTimeCollector? = null
    internal var connectivityTracker: UploadRepository? = null
}
