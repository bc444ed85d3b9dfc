package sdk.data.model.systemInfo

/** The device and app a sample comes from, and the battery state at the time. */
data class SystemInfo(
    val generalInfo: GeneralInfo,
    val batteryInfo: BatteryInfo,
)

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
