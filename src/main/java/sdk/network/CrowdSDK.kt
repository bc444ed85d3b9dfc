package sdk.network

import android.content.Context
import kotlinx.coroutines.launch
import sdk.network.data.jobScheduler.implementation.WorkManagerLite

/**
 * Public entry of the crowd measurement SDK, as the Ixdatra P3Crowd adapter calls it: init fetches
 * the remote config and starts the heartbeat once; stop cancels the scheduled work.
 * (Written by part sdks from its caller com.ixdatra.adapters.p3crowd.CrowdAdapter.)
 */
object CrowdSDK {
    fun init(context: Context, onSuccess: ((Any?) -> Unit)?, onFailure: ((Throwable) -> Unit)?) {
        val appContext = context.applicationContext
        SdkBootstrap.coroutineScope.launch {
            SdkBootstrap.initAndFetchConfig(appContext, onSuccess, onFailure)
            if (SdkBootstrap.initStarted.compareAndSet(false, true)) {
                SdkBootstrap.startHeartbeat(appContext)
            }
        }
    }

    fun stop(context: Context) {
        SdkBootstrap.initStarted.set(false)
        WorkManagerLite.stopAll(context.applicationContext)
    }
}
