package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal suspend fun gestureScope(
    scope: CoroutineScope,
    gestureScope: o,
    state: s2,
    callback: g,
    timeout: Long
) {
    val updateScope = gestureScope.t
    val continuationInterceptor = scope.coroutineContext.job
    // Every exit resets w and u to false and calls updateScope.a. Only cancellation passes its
    // cause; other errors pass null and are rethrown.
    try {
        gestureScope.w = true
        gestureScope.p.g(MutatePriority.Default) {
            runTemperatureStationTask(
                holder = state,
                source = gestureScope,
                argument = callback,
                timestamp = timeout,
                scope = it,
                extra = continuationInterceptor
            )
        }
        // Reached only on normal completion, before the flags are reset.
        updateScope.b()
        gestureScope.w = false
        updateScope.a(null)
        gestureScope.u = false
    } catch (cause: CancellationException) {
        gestureScope.w = false
        updateScope.a(cause)
        gestureScope.u = false
        throw cause
    } catch (throwable: Throwable) {
        gestureScope.w = false
        updateScope.a(null)
        gestureScope.u = false
        throw throwable
    }
}
