package hu.gallaren.idokep.data.repository.cognition.mapper

import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A launch body; kind 2 makes the location picked in the city spinner the selected one, kind 6
 * refreshes a cached repository for the logged-in user (the Launcher starts it for the user's temperature station; a
 * failed refresh is dropped, as the cognition refresh started beside it drops its own).
 * The continuation argument is unused (callers pass null).
 */
class MapperSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        2 -> (first as LocationRepositoryImpl).selectLocation(second as IdokepLocation)
        // a user without a station gets no answer body (IllegalStateException): the start goes on, as with kind 28
        else -> try {
            (first as CachedRepository).loadCachedResponse(second)
        } catch (e: Exception) {
        }
    }
}
