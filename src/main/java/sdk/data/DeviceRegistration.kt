package sdk.data

import sdk.data.enums.StandbyBucket
import sdk.data.model.systemInfo.GeneralInfo
import sdk.data.model.time.TrueTime

/** Registers an instance id with the SDK's server, with the device and app it runs on. */
data class DeviceRegistration(
    val trueTime: TrueTime,
    val instanceId: String,
    val standbyBucket: StandbyBucket,
    val networkTypes: List<String>,
    val packageSha: String,
    val stability: Boolean?,
    val model: GeneralInfo,
) : SampleBase() {
    override val time: TrueTime
        get() = trueTime
}
