/*
 * Stores a weather station and its readings through Room: each save overload inserts into one
 * table, replacing any row whose primary key already exists, and saveWithData wraps both inserts
 * in one transaction so they commit or roll back together.
 */
package hu.gallaren.idokep.data.local.database.weatherStation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationDataEntity
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationWithData

@Dao
interface WeatherStationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(weatherStation: WeatherStationEntity)

    /**
     * Rows with id 0 get a newly generated id, and rows with any other id replace the row with
     * that id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(weatherStationData: List<WeatherStationDataEntity>)

    @Transaction
    suspend fun saveWithData(stationWithData: WeatherStationWithData) {
        save(stationWithData.weatherStation)
        save(stationWithData.weatherStationData)
    }
}
