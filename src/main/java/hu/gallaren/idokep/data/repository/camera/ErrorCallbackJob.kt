package hu.gallaren.idokep.data.repository.camera

import kotlinx.coroutines.CoroutineScope

/**
 * Hands [error] to [callback] inside a coroutine.
 */
class ErrorCallbackJob(
    private val callback : (Exception) -> Unit,
    private val error : Exception
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored, so the callback runs on whatever dispatcher the caller's context
     * supplies.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(error)
    }
}
