/*
 * Declares Room writes for a local-weather row and its alerts, and chains them in one transaction
 * so the alerts can point at the weather row's generated id.
 */
package hu.gallaren.idokep.data.local.database.localWeather.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity

@Dao
interface LocalWeatherDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LocalWeatherEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: List<AlertEntity>)

    @Transaction
    suspend fun insertWithAlerts(item: LocalWeatherEntity, alerts: List<AlertEntity>) {
        // The REPLACE insert returns the new row id.
        val id = insert(item)
        // Copies carry that id, overriding any localWeatherId in the input, and the caller's list
        // is left untouched.
        insert(alerts.map { it.copy(localWeatherId = id) })
    }

}
