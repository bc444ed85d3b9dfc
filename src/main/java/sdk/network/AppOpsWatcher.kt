package sdk.network

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager

/** Reports when the user grants or revokes a permission while the app runs. */
class AppOpsWatcher(private val appContext: Context) {
    private val appOps = appContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

    fun watchPermission(op: String, permission: String, onChanged: (Boolean) -> Unit) {
        appOps.startWatchingMode(op, appContext.packageName) { changedOp, packageName ->
            if (changedOp == op && packageName == appContext.packageName) {
                onChanged(appContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            }
        }
    }
}
