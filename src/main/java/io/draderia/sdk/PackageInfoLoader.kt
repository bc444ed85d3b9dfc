/*
 * Fetches a package's PackageInfo with the given flags, using the long PackageInfoFlags overload
 * from Android 13 (TIRAMISU) on and the int-flags overload before it.
 */
package io.draderia.sdk

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PackageInfoLoader {
    @JvmStatic
    fun load(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, flags)
        }
}
