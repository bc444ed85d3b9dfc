package sdk.network

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager

/** Reports when the user grants or revokes a permission while the app runs. */
class AppOpsWatcher(private val appContext: Context) {
    val appOpsManager = appContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    /** The listener of each watched operation, so that stopping the collectors can stop watching. */
    val listeners = HashMap<String, AppOpsManager.OnOpChangedListener>()
    val watchedOperations = HashSet<String>()

    fun watchPermission(op: String, permission: String, onChanged: (Boolean) -> Unit) {
        val listener = AppOpsManager.OnOpChangedListener { changedOp, packageName ->
            if (changedOp == op && packageName == appContext.packageName) {
                onChanged(appContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            }
        }
        appOpsManager.startWatchingMode(op, appContext.packageName, listener)
        listeners[op] = listener
        watchedOperations.add(op)
    }
}
