/*
 * Holds one multi-latency test result with the state around it: standby bucket, device hash,
 * granted permissions, package, ISP network and connectivity type. The mobile, Wi-Fi, sensor,
 * screen and location readings may each be null. SampleBase time is taken from timestamp.
 */
package sdk.data

import sdk.data.enums.StandbyBucket
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.sensor.SensorSnapshot
import sdk.data.model.test.MultiLatencyTestResult
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/** A stored multi-latency run with the device, network and place it ran in. */
data class MultiLatencyTestSample(
    val timestamp: TrueTime,
    val standbyBucket: StandbyBucket,
    val deviceHash: String,
    val permissionsGranted: List<String>,
    val packageName: String,
    val multiLatencyTestResult: MultiLatencyTestResult,
    val ispNetworkInfo: NetworkInfo,
    val mobileSnapshot: MobileSnapshot?,
    val wiFiSnapshot: WiFiSnapshot?,
    val sensorSnapshot: SensorSnapshot?,
    val isScreenInteractive: Boolean?,
    val connectivityInfo: ConnectivityType,
    val locationSnapshot: LocationSnapshot?,
) : SampleBase() {
    /**
     * time reads only timestamp, so none of the nullable snapshots affect it.
     */
    override val time: TrueTime
        get() = timestamp
}
