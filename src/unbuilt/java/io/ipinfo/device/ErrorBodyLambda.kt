/*
 * Picks a dispatcher by module. If it exists, reads the response's error body as text and yields
 * Unit; otherwise yields null.
 */
package io.ipinfo.device

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class ErrorBodyLambda(
    private val monitor: NetworkMonitor,
    private val response: Response<*>,
    private val module: Byte
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // 0 picks vpnDispatcherB, 1 wifiDispatcherA, 2 cellularDispatcherA and any other value
        // vpnDispatcherA.
        val channel = when (module.toInt()) {
            0 -> monitor.vpnDispatcherB
            1 -> monitor.wifiDispatcherA
            2 -> monitor.cellularDispatcherA
            else -> monitor.vpnDispatcherA
        } ?: return null

        val body = response.errorBody().toString()
        return Unit
    }
}
