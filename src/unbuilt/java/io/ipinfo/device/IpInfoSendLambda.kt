/*
 * Sends one Wi-Fi result to the collector dispatcher that matches the IP version. The result pairs
 * the IP info with capabilities converted by CapabilitiesInfo.from.
 */
package io.ipinfo.device

import io.ipinfo.device.models.CapabilitiesInfo
import io.ipinfo.device.models.IPInfo

internal class IpInfoSendLambda(
    private val networkInfoCollector: NetworkInfoCollector,
    private val ipInfo: IPInfo,
    private val capabilities: androidx.versionedparcelable.a,
    private val ipVersion: IpVersion2
) {
    // Publishes the Wi-Fi result to the dispatcher of the matching IP version.
    // Returns null when that dispatcher is not set.
    suspend operator fun invoke(): Unit? =
        when (ipVersion) {
            // V6 goes to dispatcher B; every other version goes to dispatcher A and is tagged V4
            // in the event.
            IpVersion2.V6 -> {
                networkInfoCollector.cellularDispatcherB?.let { dispatcher ->
                    dispatcher.request.trySend(
                        NetworkInfoEvent(
                            InterfaceType.WIFI,
                            IpVersion2.V6,
                            WifiResult(ipInfo, CapabilitiesInfo.from(capabilities))
                        )
                    )
                    // The outcome of trySend is not checked; Unit only tells the caller that a
                    // dispatcher was present, as distinct from the null returned when it is
                    // missing.
                    Unit
                }
            }
            else -> {
                networkInfoCollector.cellularDispatcherA?.let { dispatcher ->
                    dispatcher.request.trySend(
                        NetworkInfoEvent(
                            InterfaceType.WIFI,
                            IpVersion2.V4,
                            WifiResult(ipInfo, CapabilitiesInfo.from(capabilities))
                        )
                    )
                    Unit
                }
            }
        }
}
