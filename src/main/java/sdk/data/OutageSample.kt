/*
 * Holds one outage-detection run: the per-service results with instance id, standby bucket,
 * permissions, package, ISP network and connectivity type. Unlike the other samples here, its
 * mobileSnapshot is never null, while Wi-Fi, location and screen state may be.
 */
package sdk.data

import sdk.data.enums.StandbyBucket
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.OutageServiceResult

/** A stored outage-detection run with the device, network and place it ran in. */
data class OutageSample(
    val timestamp: TrueTime,
    val instanceId: String,
    val standbyBucket: StandbyBucket,
    val permissions: List<String>,
    val packageName: String,
    val services: List<OutageServiceResult>,
    val ispNetworkInfo: NetworkInfo,
    val locationSnapshot: LocationSnapshot?,
    val wiFiSnapshot: WiFiSnapshot?,
    val mobileSnapshot: MobileSnapshot,
    val connectivityType: ConnectivityType,
    val isScreenInteractive: Boolean?,
) : SampleBase() {
    /**
     * SampleBase time comes straight from timestamp.
     */
    override val time: TrueTime
        get() = timestamp
}
