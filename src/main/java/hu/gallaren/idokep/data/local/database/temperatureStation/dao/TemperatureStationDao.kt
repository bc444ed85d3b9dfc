/*
 * Stores a temperature station and its readings in Room, through one transactional method that
 * calls the two replacing inserts.
 */
package hu.gallaren.idokep.data.local.database.temperatureStation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationDataEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity

@Dao
interface TemperatureStationDao {
  /**
   * Both inserts share one transaction, so if either fails the station insert is rolled back too.
   */
  @Transaction
  suspend fun insertStationAndReadings(
    entity: TemperatureStationEntity,
    entities: List<TemperatureStationDataEntity>
  ) {
    insertStation(entity)
    insertTemperatureReadings(entities)
  }

  /**
   * An existing station with the same userName is replaced.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertStation(entity: TemperatureStationEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertTemperatureReadings(entities: List<TemperatureStationDataEntity>)
}
