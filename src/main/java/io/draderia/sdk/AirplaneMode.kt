/*
 * Reads the global airplane-mode setting, where any nonzero value means on and a missing setting
 * counts as off.
 */
package io.draderia.sdk

import android.content.Context
import android.provider.Settings

object AirplaneMode {
    fun isAirplaneModeOn(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}
