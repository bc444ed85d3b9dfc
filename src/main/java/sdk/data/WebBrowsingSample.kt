/*
 * Holds one web-browsing run: the URL load results, an optional block id and the device and
 * network context. The Wi-Fi, mobile and location snapshots may be null.
 */
package sdk.data

import sdk.data.enums.StandbyBucket
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.UrlLoadResult

/** A stored web-browsing run with the device, network and place it ran in. */
data class WebBrowsingSample(
    val timestamp: TrueTime,
    val instanceId: String,
    val standbyBucket: StandbyBucket,
    val permissions: List<String>,
    val packageName: String,
    val blockId: String?,
    val urlResults: List<UrlLoadResult>,
    val ispNetworkInfo: NetworkInfo,
    val wiFiSnapshot: WiFiSnapshot?,
    val mobileSnapshot: MobileSnapshot?,
    val locationSnapshot: LocationSnapshot?,
) : SampleBase() {
    /**
     * SampleBase time is the run's timestamp.
     */
    override val time: TrueTime
        get() = timestamp
}
