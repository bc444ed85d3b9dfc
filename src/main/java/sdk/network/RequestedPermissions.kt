/*
 * Reports which of the app's manifest-requested permissions are currently granted. It reads the
 * package info through packageManager and packageName, which must both be assigned before the
 * first call or the lateinit access throws.
 */
package sdk.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object RequestedPermissions {
    @SuppressLint("StaticFieldLeak")
    lateinit var appContext: Context

    private val lock = Any()

    @Volatile
    var initialized: Boolean = false

    lateinit var packageManager: PackageManager

    lateinit var packageName: String

    fun getGrantedPermissions(): ArrayList<String> {
        val grantedPermissions = ArrayList<String>()
        try {
            val packageInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val requestedPermissions = packageInfo.requestedPermissions

            val flags = packageInfo.requestedPermissionsFlags
            if (requestedPermissions != null && flags != null) {
                // Keep only the requested permissions that are currently granted.
                for (i in requestedPermissions.indices) {
                    // Each index of the flags array matches the same index in
                    // requestedPermissions, and a nonzero AND with the granted bit means that
                    // permission is held.
                    if (flags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0) {
                        grantedPermissions.add(requestedPermissions[i])
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed package lookup yields the single entry "UNKNOWN", unlike the empty list
            // returned when nothing is granted.
            grantedPermissions.add("UNKNOWN")
        }
        return grantedPermissions
    }
}
