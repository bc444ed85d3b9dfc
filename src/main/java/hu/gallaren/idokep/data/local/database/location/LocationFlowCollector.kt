/*
 * Forwards each upstream value downstream, replacing null with a fallback read from the owner's
 * preferences on the IO dispatcher. Kind 0 treats values as LocationEntity and any other kind as
 * UserCurrentPositionEntity.
 */
package hu.gallaren.idokep.data.local.database.location

import com.google.gson.Gson
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class LocationFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val owner: LocationRepository,
    private val kind: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                // A null entity is replaced by the last known location saved as JSON under
                // last-known-location, read off the main thread.
                val emitValue = (value as LocationEntity?) ?: withContext(Dispatchers.IO) {
                    val savedLocation = owner.preferences.mPrefs.getString("last-known-location", null)
                    savedLocation?.let {
                        try {
                            // Maps the parsed IdokepLocation fields into a new entity with id 0.
                            with(Gson().fromJson(savedLocation, IdokepLocation::class.java)) {
                                LocationEntity(0L, mLatitude, mLongitude, mCityName, mSource)
                            }
                        } catch (e: Throwable) {
                            // A parse failure gets the same fixed fallback as a missing key.
                            LocationEntity(0L, 47.506535f, 19.039886f, "Budapest", LocationRepository.defaultSource)
                        }
                    } ?: LocationEntity(0L, 47.506535f, 19.039886f, "Budapest", LocationRepository.defaultSource)
                }
                downstream.emit(emitValue)
            }
            else -> {
                val emitValue = (value as UserCurrentPositionEntity?) ?: withContext(Dispatchers.IO) {
                    // Each coordinate defaults separately, so a stored latitude may pair with the
                    // default longitude.
                    val lat = owner.preferences.mPrefs.getFloat("last-known-latitude", 47.506535f)
                    val lon = owner.preferences.mPrefs.getFloat("last-known-longitude", 19.039886f)
                    UserCurrentPositionEntity(lat, lon)
                }
                downstream.emit(emitValue)
            }
        }
    }
}
