/*
 * Reports through its nullable Unit result whether one of the monitor's six dispatchers is
 * present.
 */
package io.ipinfo.device

import kotlinx.coroutines.CoroutineScope

// Yields Unit when the dispatcher chosen by module exists, null otherwise.
class HasChannelLambda(
    private val monitor: NetworkMonitor,
    private val message: String,
    private val module: Byte
) : suspend (CoroutineScope) -> Unit? {
    /**
     * 0, 1 and 2 select the B dispatchers for Wi-Fi, VPN and cellular, 3 and 4 the A dispatchers
     * for Wi-Fi and cellular, and any other value selects vpnDispatcherA.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? = when (module.toInt()) {
        0 -> monitor.wifiDispatcherB?.let { Unit }
        1 -> monitor.vpnDispatcherB?.let { Unit }
        2 -> monitor.cellularDispatcherB?.let { Unit }
        3 -> monitor.wifiDispatcherA?.let { Unit }
        4 -> monitor.cellularDispatcherA?.let { Unit }
        else -> monitor.vpnDispatcherA?.let { Unit }
    }
}
