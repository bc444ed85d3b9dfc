/*
 * Holds one saved location: its id, city name, float coordinates, whether it was auto-detected,
 * its LocationSource and insertion time.
 */
package hu.gallaren.idokep.data.local.database.storedLocation.model

import hu.gallaren.idokep.common.location.LocationSource
import java.time.ZonedDateTime

data class StoredLocationEntity(
  val id: Long,
  val cityName: String,
  val latitude: Float,
  val longitude: Float,
  val isAutoDetected: Boolean,
  val source: LocationSource,
  val insertionTime: ZonedDateTime,
)
