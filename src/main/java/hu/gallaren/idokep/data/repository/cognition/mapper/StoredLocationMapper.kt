package hu.gallaren.idokep.data.repository.cognition.mapper

import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity
import java.time.ZonedDateTime

/** A new stored row (id 0: the database assigns one) stamped with the current time. */
fun IdokepLocation.toStoredLocationEntity(isAutoDetected: Boolean, clock: q): StoredLocationEntity =
    StoredLocationEntity(0, mCityName, mLatitude, mLongitude, isAutoDetected, mSource, ZonedDateTime.now())

fun StoredLocationEntity.toIdokepLocation(): IdokepLocation = IdokepLocation(latitude, longitude, cityName, source)
