/*
 * Reschedules the SDK heartbeat work when this app's own package is replaced by an update.
 */
package sdk.network.platform.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import sdk.network.SdkBootstrap

class PackageReplacedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Other actions and a null intent are ignored.
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            SdkBootstrap.scheduleHeartbeatWork(context)
        }
    }
}
