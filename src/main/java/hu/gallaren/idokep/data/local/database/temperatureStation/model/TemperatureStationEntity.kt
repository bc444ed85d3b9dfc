/*
 * Room table row describing one temperature station, keyed by userName, so re-inserting that name
 * replaces the row.
 */
package hu.gallaren.idokep.data.local.database.temperatureStation.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("temperatureStations")
data class TemperatureStationEntity(
  @PrimaryKey val userName: String,
  val cacheId: Long,
  val place: String,
  val fullName: String,
  val webpage: String,
  val cameraRight: Int
)
