package hu.gallaren.idokep.data.repository.cognition.mapper

import hu.gallaren.idokep.data.repository.CachedRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A launch body that refreshes a cached repository for the logged-in user (the Launcher starts it
 * for the camera list). The continuation argument is unused (callers pass null).
 */
class MapperSuspendLambda(
    private val repository: CachedRepository,
    private val userName: String?,
    completion: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.loadCachedResponse(userName)
}
