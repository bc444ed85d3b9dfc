/*
 * Publishes an IP lookup result as an available VPN update on the vpnDispatcher channel for the IP
 * version chosen by module. The network details come from the network's capabilities when s.q
 * accepts the network, and otherwise from the context's cellular details. A missing dispatcher
 * yields null, and nothing is sent.
 */
package io.ipinfo.device

import android.net.Network
import io.ipinfo.device.models.CellularNetwork
import io.ipinfo.device.models.IPInfo
import io.ipinfo.device.models.NetworkInfo2
import io.ipinfo.device.models.NetworkInfoCompanion
import kotlinx.coroutines.CoroutineScope

// module 0 publishes the IPv6 VPN result, any other value the IPv4 one.
class VpnEventLambda(
    private val monitor: NetworkMonitor,
    private val network: Network,
    private val ipInfo: IPInfo,
    private val module: Byte
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val context = monitor.context
        // The details are built before the dispatcher check, so they are computed even when the
        // call ends in null.
        val networkInfo: NetworkInfo2 = if (org.osmdroid.tileprovider.modules.s.q(context, network)) {
            val capabilities = com.bumptech.glide.e.v(context, network)
            NetworkInfoCompanion.fromCapabilities(capabilities)
        } else {
            CellularNetwork.fromContext(context)
        }

        return when (module.toInt()) {
            0 -> run {
                val dispatcher = monitor.vpnDispatcherB ?: return null
                org.osmdroid.tileprovider.modules.s.q(context, network)

                // trySend never suspends and its result is ignored, so a full or closed channel
                // loses this update while Unit is still returned.
                dispatcher.channel.trySend(
                    Update(io.ipinfo.device.InterfaceType.VPN, io.ipinfo.device.IpVersion2.V6, AvailableNetworkState(ipInfo, networkInfo))
                )
                Unit
            }
            else -> run {
                val dispatcher = monitor.vpnDispatcherA ?: return null
                org.osmdroid.tileprovider.modules.s.q(context, network)

                dispatcher.channel.trySend(
                    Update(io.ipinfo.device.InterfaceType.VPN, io.ipinfo.device.IpVersion2.V4, AvailableNetworkState(ipInfo, networkInfo))
                )
                Unit
            }
        }
    }
}
