package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.CachedRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive

// Kinds 0-3 refresh a single repository; any other kind refreshes all four in parallel.
class MapLoadLambda(val state: androidx.compose.runtime.internal.c, val forceReload: Boolean, val kind: Byte) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = when (kind.toInt()) {
            0 -> state.b
            1 -> state.c
            2 -> state.d_2
            3 -> state.e
            // Unlike kinds 0-3, nothing is caught here: a failure from awaitAll propagates to the
            // caller. The four children run concurrently in scope.
            else -> return (0..3).map { scope.async { MapLoadLambda(state, forceReload, it.toByte())(this) } }.awaitAll()
        } as CachedRepository
        // A failure is printed and swallowed, but if the scope was cancelled ensureActive throws
        // CancellationException first, so cancellation still propagates.
        try {
            repository.loadCachedResponse(forceRefresh = forceReload)
        } catch (e: Throwable) {
            scope.ensureActive()
            e.printStackTrace()
        }
        return Unit
    }
}
