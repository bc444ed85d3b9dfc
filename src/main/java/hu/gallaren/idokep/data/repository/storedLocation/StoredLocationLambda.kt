package hu.gallaren.idokep.data.repository.storedLocation

import hu.gallaren.idokep.common.location.IdokepLocation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A launch body for the city spinner: kind 1 (a located entry) updates the stored location, any
 * other kind stores it as a picked city. The continuation argument is unused (callers pass null).
 */
class StoredLocationLambda(
    private val repository: StoredLocationSource,
    private val location: IdokepLocation,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = repository as StoredLocationRepository
        if (kind == 1.toByte()) stored.updateLocation(location) else stored.storeLocation(location)
    }
}
