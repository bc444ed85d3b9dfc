/*
 * Publishes an IP lookup result as an available cellular update and pairs it with network details
 * read from the monitor's context. The update goes onto the wifiDispatcher channel that matches
 * the IP version. The result is null when that dispatcher is absent.
 */
package io.ipinfo.device

import io.ipinfo.device.models.CellularNetwork
import io.ipinfo.device.models.IPInfo
import kotlinx.coroutines.CoroutineScope

// module 0 publishes the IPv6 cellular result, any other value the IPv4 one.
class IpInfoCellularLambda(
    private val monitor: NetworkMonitor,
    private val ipInfo: IPInfo,
    private val module: Byte
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val context = monitor.context
        return when (module.toInt()) {
            0 -> run {
                // Returning here, before the lookup, means no cellular details are read when no
                // dispatcher would receive them.
                val dispatcher = monitor.wifiDispatcherB ?: return null
                val available = CellularNetwork.fromContext(context)
                // trySend does not suspend, so a full or closed channel drops the update while the
                // method still yields Unit.
                dispatcher.channel.trySend(
                    Update(io.ipinfo.device.InterfaceType.CELLULAR, io.ipinfo.device.IpVersion2.V6, AvailableNetworkState(ipInfo, available))
                )
                Unit
            }
            else -> run {
                val dispatcher = monitor.wifiDispatcherA ?: return null
                val available = CellularNetwork.fromContext(context)
                dispatcher.channel.trySend(
                    Update(io.ipinfo.device.InterfaceType.CELLULAR, io.ipinfo.device.IpVersion2.V4, AvailableNetworkState(ipInfo, available))
                )
                Unit
            }
        }
    }
}
