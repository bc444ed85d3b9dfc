/*
 * Checks that PermissionChecker reports a location permission as held only when the package marks
 * it as granted, not merely as requested.
 */
package io.draderia.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionCheckerTest {
    @Test
    fun onlyGrantedLocationPermissionsCount() {
        val context: Context = ApplicationProvider.getApplicationContext()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            requestedPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            // Flags pair with requestedPermissions by index: coarse carries the granted bit, while
            // fine is requested with 0, so only coarse counts.
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED, 0)
        }

        assertEquals(LocationPermissions(coarse = true, fine = false), PermissionChecker.INSTANCE.getLocationPermissions(context))
    }
}
