package sdk.data.model.systemInfo

/** The device and app a sample comes from, and the battery state at the time. */
data class SystemInfo(
    val generalInfo: GeneralInfo,
    val batteryInfo: BatteryInfo,
    val memoryInfo: MemoryInfo,
    val thermalInfo: ThermalInfo,
)

/** The system reports low memory (ActivityManager.MemoryInfo.lowMemory). */
data class MemoryInfo(val isLowMemory: Boolean)

/** PowerManager's thermal status as "STATUS NONE" ... "STATUS SHUTDOWN". */
data class ThermalInfo(val thermalStatus: String)

data class GeneralInfo(
    val appPackageName: String,
    val manufacturer: String?,
    val model: String?,
    val sdkInt: Int,
)

data class BatteryInfo(
    val level: Int?,
    val isPowerSaveMode: Boolean?,
    val chargeCounterUah: Int?,
)
