/*
 * Reads the response's error body as text once when the dispatcher picked by module exists
 * (wifiDispatcherB for 0, cellularDispatcherB otherwise). It then calls g.n on the scope, reads
 * the body again regardless of the dispatcher, and always yields 0.
 */
package io.ipinfo.device

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class ErrorBodyLogLambda(
    private val monitor: NetworkMonitor,
    private val response: Response<*>,
    private val module: Byte
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        when (module.toInt()) {
            0 -> if (monitor.wifiDispatcherB != null) {
                val body = response.errorBody().toString()
            }
            else -> if (monitor.cellularDispatcherB != null) {
                val body = response.errorBody().toString()
            }
        }
        android.support.v4.media.session.g.n(scope)
        val body = response.errorBody().toString()

        return 0
    }
}
