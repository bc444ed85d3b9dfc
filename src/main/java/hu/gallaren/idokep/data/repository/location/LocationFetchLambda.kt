package hu.gallaren.idokep.data.repository.location

import hu.gallaren.idokep.common.location.GeoPosition
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** A coroutine body for launch: the continuation argument is unused (callers pass null). */
internal class LocationFetchLambda(
    private val source: LocationRepositoryImpl,
    private val callback: (Any?) -> Unit,
    completion: Continuation<*>?,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Mode 0 refreshes the location and reports the outcome, other modes deliver the stored position.
        if (mode == 0.toByte()) {
            try {
                source.updateLocation(true)
                // The callback always runs on the Main dispatcher, so it may touch the UI.
                withContext(Dispatchers.Main) { BooleanResultLambda(0, callback).invoke() }
            } catch (exception: Exception) {
                // Any Exception from the refresh is reported as false instead of propagating.
                withContext(Dispatchers.Main) { BooleanResultLambda(1, callback).invoke() }
            }
        } else {
            // first() suspends until one stored position is emitted, then stops collecting.
            val geoPosition = source.observeStoredLocation().first().let { GeoPosition(it.mLatitude, it.mLongitude) }
            withContext(Dispatchers.Main) { callback(geoPosition) }
        }
    }
}
