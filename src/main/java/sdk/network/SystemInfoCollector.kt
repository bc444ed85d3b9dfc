/*
 * Builds a SystemInfo from the app context that initialize stores: app and device identity,
 * battery, power saving, memory and thermal state. A missing system service leaves its fields null
 * instead of failing.
 */
package sdk.network

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import sdk.data.model.systemInfo.BatteryInfo
import sdk.data.model.systemInfo.GeneralInfo
import sdk.data.model.systemInfo.MemoryInfo
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.systemInfo.ThermalInfo

/** Reads the app, device and battery state that samples carry. */
@SuppressLint("StaticFieldLeak")
object SystemInfoCollector : BaseCollector() {
    /**
     * collectSystemInfo reads this, so initialize must run first, or the lateinit access throws.
     */
    lateinit var appContext: Context

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /** PowerManager.THERMAL_STATUS_* in value order. */
    private val THERMAL_STATUSES = listOf("NONE", "LIGHT", "MODERATE", "SEVERE", "CRITICAL", "EMERGENCY", "SHUTDOWN")

    fun collectSystemInfo(): SystemInfo {
        val battery = appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        val power = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
        // BatteryManager reports Int.MIN_VALUE for a property the device does not support.
        fun property(id: Int): Int? = battery?.getIntProperty(id)?.takeIf { it != Int.MIN_VALUE }
        return SystemInfo(
            GeneralInfo(appContext.packageName, Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT),
            BatteryInfo(
                property(BatteryManager.BATTERY_PROPERTY_CAPACITY),
                power?.isPowerSaveMode,
                property(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER),
            ),
            MemoryInfo(ActivityManager.MemoryInfo().also {
                (appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.getMemoryInfo(it)
            }.lowMemory),
            ThermalInfo("STATUS " + THERMAL_STATUSES.getOrElse(power?.currentThermalStatus ?: 0) { "UNKNOWN" }),
        )
    }
}
