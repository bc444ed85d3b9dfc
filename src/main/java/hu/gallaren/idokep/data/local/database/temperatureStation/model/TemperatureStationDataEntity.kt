/*
 * Room table row for one temperature reading, keyed by id; Room can store the ZonedDateTime column
 * only through a registered type converter.
 */
package hu.gallaren.idokep.data.local.database.temperatureStation.model

import androidx.room.Entity
import java.time.ZonedDateTime

@Entity(
  tableName = "temperatureStationData",
  primaryKeys = ["id"]
)
data class TemperatureStationDataEntity(
  val id: Long,
  val userName: String,
  val time: ZonedDateTime,
  val temperature: Float
)
