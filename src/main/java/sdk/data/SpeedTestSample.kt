/*
 * Holds one speed test with its context: system info, result, usage-stats flag, origin, server
 * node and sensor readings. Network type, Wi-Fi and mobile state are kept as Start and End pairs,
 * and each half may be null on its own. Standby bucket and ISP network are nullable here, unlike
 * in the other samples. batteryChargeCounterDelta is an optional change in the battery charge
 * counter.
 */
package sdk.data

import sdk.data.enums.StandbyBucket
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.sensor.SensorSnapshot
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.test.SpeedTestNode
import sdk.data.model.test.SpeedTestResult
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/** A stored speed test with the device, network and place it ran in. */
data class SpeedTestSample(
    val timestamp: TrueTime,
    val instanceId: String,
    val standbyBucket: StandbyBucket?,
    val permissions: List<String>,
    val appPackageName: String,
    val usageStats: Boolean,
    val systemInfo: SystemInfo,
    val result: SpeedTestResult,
    val ispNetworkInfo: NetworkInfo?,
    val networkTypeStart: ConnectivityType?,
    val networkTypeEnd: ConnectivityType?,
    val wifiSnapshotStart: WiFiSnapshot?,
    val wifiSnapshotEnd: WiFiSnapshot?,
    val mobileSnapshotStart: MobileSnapshot?,
    val mobileSnapshotEnd: MobileSnapshot?,
    val locationSnapshot: LocationSnapshot?,
    val origin: TestOrigin,
    val serverLocation: SpeedTestNode?,
    val sensorSnapshot: SensorSnapshot?,
    val batteryChargeCounterDelta: Int?,
) : SampleBase() {
    /**
     * time returns timestamp, the one value SampleBase requires.
     */
    override val time: TrueTime
        get() = timestamp
}
