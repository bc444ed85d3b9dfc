/*
 * Saves a full weather forecast by inserting the parent weather row first, then stamping its
 * returned row id into each daily, hourly, map, pollen and snow child row before inserting those
 * lists. All six inserts run in one transaction, so a failure in any of them leaves no partial
 * forecast behind. Every insert replaces rows that conflict on their keys.
 */
package hu.gallaren.idokep.data.local.database.weather.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastDailyEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastHoursEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherMapEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherPollenStationEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherSnowResortEntity

@Dao
interface WeatherDao {

	@Transaction
	suspend fun insertWeatherForecast(forecast: FullWeatherEntity) {
		// Child rows are re-linked to the row id returned for the inserted forecast
		val id = insertWeatherForecastEntity(forecast.weather)
		insertWeatherForecastDaily(
			forecast.daily.map { dailyDao ->
				with(dailyDao) {
					// Inside with, the bare id is the outer local forecast row id, because locals
					// take priority over receiver members; the child's own key is taken explicitly
					// as dailyDao.id.
					WeatherForecastDailyEntity(dailyDao.id, id, day, time, weekday, dayTitle, sky, skyTitle, tempMax, tempMin, sunrise, sunset, warnIcon, warnText, holiday, adIcon, adAvUrl, adCtUrl)
				}
			}
		)
		insertWeatherForecastHours(
			forecast.hourly.map { hoursDao ->
				with(hoursDao) {
					// Here the forecast id is the third argument, after time, not the second as in
					// the daily row.
					WeatherForecastHoursEntity(hoursDao.id, time, id, sky, skyTitle, temp, rain, rainPercentage, windDirection, windSpeed)
				}
			}
		)
		insertWeatherMaps(
			forecast.map.map { mapDao ->
				with(mapDao) {
					WeatherMapEntity(mapDao.id, id, mapId, ct, title, type, src)
				}
			}
		)
		insertWeatherPollenStations(
			forecast.pollen.map { pollenDao ->
				with(pollenDao) {
					WeatherPollenStationEntity(pollenDao.id, id, pollenName, pollenValue)
				}
			}
		)
		insertWeatherSnowResorts(
			forecast.snow.map { snowDao ->
				with(snowDao) {
					WeatherSnowResortEntity(snowDao.id, id, location, depth)
				}
			}
		)
	}

	/**
	 * Under REPLACE, the returned Long is the row id of the newly written row, and the child rows
	 * then reference it.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertWeatherForecastEntity(forecast: WeatherEntity): Long

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertWeatherForecastDaily(hours: List<WeatherForecastDailyEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertWeatherForecastHours(hours: List<WeatherForecastHoursEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertWeatherMaps(hours: List<WeatherMapEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertWeatherPollenStations(hours: List<WeatherPollenStationEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertWeatherSnowResorts(hours: List<WeatherSnowResortEntity>)
}
