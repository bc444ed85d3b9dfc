/*
 * Lists the permission names whose requested-permission flags carry the granted bit.
 */
package io.draderia.sdk

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** The permissions the app holds: those it requests that are granted. */
object PermissionList {
    fun getPermissions(context: Context): List<String> {
        val info = PackageInfos.getPackageInfo(context, PackageManager.GET_PERMISSIONS) ?: return emptyList()
        val requested = info.requestedPermissions ?: return emptyList()
        val flags = info.requestedPermissionsFlags
        // The flags array runs parallel to the requested names, so index i tests requested[i];
        // with no flags array nothing counts as granted.
        return requested.filterIndexed { i, _ ->
            flags != null && flags[i] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0
        }
    }
}
