/*
 * Holds one stored AI test run, with its per-provider results, origin, ISP network and an optional
 * location, as a SampleBase whose time is the run's timestamp.
 */
package sdk.data

import sdk.data.enums.TestOrigin
import sdk.data.model.ai.AiTestResult
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.time.TrueTime

/** A stored AI test run. */
data class AiTestSample(
    val timestamp: TrueTime,
    val instanceId: String,
    val origin: TestOrigin,
    val providerResults: List<AiTestResult>,
    val ispNetworkInfo: NetworkInfo,
    val locationSnapshot: LocationSnapshot?,
) : SampleBase() {
    override val time: TrueTime
        get() = timestamp
}
