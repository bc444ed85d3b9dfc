/*
 * Turns a connectivity loss into Unavailable updates on the monitor's per-interface channels, and
 * module chooses which interface family is reported. The Wi-Fi and cellular branches first cancel
 * that family's job and clear its job and key fields, and only then publish. Wi-Fi updates go
 * through the cellularDispatcher pair and cellular updates through the wifiDispatcher pair.
 */
package io.ipinfo.device

import kotlinx.coroutines.CoroutineScope

// module 0 does nothing; 1 marks every interface unavailable, 2 only Wi-Fi, 3 only cellular.
class ConnectivityEventLambda(
    private val monitor: NetworkMonitor,
    private val module: Byte
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Any value other than 0, 1 or 2 takes the cellular branch, for example 3, 7 or a negative
        // byte.
        return when (module.toInt()) {
            0 -> null
            // Only wifiDispatcherB decides this branch's result: it is Unit when that dispatcher
            // exists and null otherwise, even if the other three sends went out.
            1 -> run {
                // trySend never suspends and its result is ignored, so a missing dispatcher or a
                // full or closed channel just drops that update.
                monitor.cellularDispatcherA?.channel?.trySend(
                    Update(io.ipinfo.device.InterfaceType.WIFI, io.ipinfo.device.IpVersion2.V4, Unavailable)
                )
                monitor.cellularDispatcherB?.channel?.trySend(
                    Update(io.ipinfo.device.InterfaceType.WIFI, io.ipinfo.device.IpVersion2.V6, Unavailable)
                )
                monitor.wifiDispatcherA?.channel?.trySend(
                    Update(io.ipinfo.device.InterfaceType.CELLULAR, io.ipinfo.device.IpVersion2.V4, Unavailable)
                )
                monitor.wifiDispatcherB?.let {
                    it.channel.trySend(
                        Update(io.ipinfo.device.InterfaceType.CELLULAR, io.ipinfo.device.IpVersion2.V6, Unavailable)
                    )
                    Unit
                }
            }
            2 -> run {
                // Cancelling before nulling the field keeps the old Wi-Fi job from running on
                // after the only reference that could cancel it is gone.
                monitor.wifiJob?.cancel()
                monitor.wifiJob = null
                monitor.wifiKey = null

                monitor.cellularDispatcherA?.channel?.trySend(
                    Update(io.ipinfo.device.InterfaceType.WIFI, io.ipinfo.device.IpVersion2.V4, Unavailable)
                )
                monitor.cellularDispatcherB?.let {
                    it.channel.trySend(
                        Update(io.ipinfo.device.InterfaceType.WIFI, io.ipinfo.device.IpVersion2.V6, Unavailable)
                    )
                    Unit
                }
            }
            else -> run {
                monitor.cellularJob?.cancel()
                monitor.cellularJob = null
                monitor.cellularKey = null

                monitor.wifiDispatcherA?.channel?.trySend(
                    Update(io.ipinfo.device.InterfaceType.CELLULAR, io.ipinfo.device.IpVersion2.V4, Unavailable)
                )
                monitor.wifiDispatcherB?.let {
                    it.channel.trySend(
                        Update(io.ipinfo.device.InterfaceType.CELLULAR, io.ipinfo.device.IpVersion2.V6, Unavailable)
                    )
                    Unit
                }
            }
        }
    }
}
