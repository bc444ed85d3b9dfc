/*
 * Turns one remote station response into a station row plus one data row per response item, all
 * tied to stationId. Every input comes through the constructor, so an instance maps one response
 * and map() takes no arguments. Each entity is built on Dispatchers.Default, and the items are
 * built one after another in list order.
 */
package hu.gallaren.idokep.data.repository.weatherStation.mapper

import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationDataEntity
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationWithData
import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherStationMapper(
    private val valueMapper: WeatherStationValueMapper,
    private val stationResponse: WeatherStationResponse,
    private val publishedTimestamp: Long,
    private val stationId: String
) {
    /**
     * The station gets publishedTimestamp as cacheId and stationId as userName, and every data row
     * carries the same stationId so the two sides match. An empty items list yields a station with
     * no data rows.
     */
    suspend fun map() = WeatherStationWithData(
        weatherStation = withContext(Dispatchers.Default) {
            WeatherStationEntity(
                userName = stationId,
                cacheId = publishedTimestamp,
                location = stationResponse.location,
                webPage = stationResponse.webPage,
                cameraPermission = stationResponse.cameraPermission,
                camId = stationResponse.camId
            )
        },
        weatherStationData = stationResponse.items.map { item ->
            withContext(Dispatchers.Default) {
                // id 0 lets the database assign the row id.
                WeatherStationDataEntity(
                    0, stationId, item.timestamp, item.temperature, item.airPressure, item.windDirection,
                    item.windSpeed, item.relativeHumidity, item.rainIntensity, item.dailyRain
                )
            }
        }
    )
}
