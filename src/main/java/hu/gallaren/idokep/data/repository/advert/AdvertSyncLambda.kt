package hu.gallaren.idokep.data.repository.advert

import hu.gallaren.idokep.data.repository.advert.domain.Advert
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Refreshes the cached adverts when they are missing or expired. Kind 1 (the launcher's) only
 * refreshes; invoke() also returns the domain adverts after the refresh.
 */
class AdvertSyncLambda(
    private val repository: BaseAdvertRepository,
    continuation: Continuation<*>? = null,
    private val kind: Byte = 0,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = if (kind.toInt() == 1) repository.loadCachedResponse() else invoke()

    suspend operator fun invoke(): List<Advert> {
        repository.loadCachedResponse()
        return (repository as AdvertRepositoryImpl).advertFlow.first()
    }
}
