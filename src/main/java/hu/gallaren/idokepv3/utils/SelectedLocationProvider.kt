/*
 * Adapts the location repository to SelectedLocationHandler by copying stored location entities
 * into IdokepLocation values, either as a shared flow that follows changes or as one suspending
 * read.
 */
package hu.gallaren.idokepv3.utils

import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.location.LocationRepository
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlin.time.Duration.Companion.minutes

class SelectedLocationProvider(
    private val locationRepository: LocationRepository
) : SelectedLocationHandler {

    /**
     * Each emitted element is cast to LocationEntity before its fields are copied, and upstream
     * collection runs in GlobalScope rather than in the caller's scope.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun getSelectedLocation(): Flow<IdokepLocation> {
        // Each call builds a new shared flow. Its upstream stays active for one minute after the
        // last subscriber leaves, and new subscribers get the latest location replayed.
        return locationRepository.observeLocation()
        .map { (it as LocationEntity).let { IdokepLocation(it.latitude, it.longitude, it.city, it.source)} }
            .cancellable()
            .shareIn(
                scope = GlobalScope,
                started = SharingStarted.WhileSubscribed(1.minutes.inWholeMilliseconds),
                replay = 1
            )
    }

    /**
     * Suspends for a single repository read and gives no later updates, unlike the flow above.
     */
    override suspend fun getSelectedLocationSync(): IdokepLocation {
        val loc = locationRepository.getLocation()

        return IdokepLocation(loc.latitude, loc.longitude, loc.city, loc.source)
    }
}
