/*
 * Decodes one timestamped measurement row with kotlinx.serialization, mapping the JSON's short
 * keys to readable property names.
 */
package hu.gallaren.idokep.data.remote.data.weatherStation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every reading accepts JSON null, but timestamp is a non-null Long with no default, so a null or
 * absent timestamp fails decoding.
 */
@Serializable
data class WeatherStationDataResponse(
    @SerialName("timestamp") val timestamp: Long,
    @SerialName("hom") val temperature: Float?,
    @SerialName("p") val airPressure: Float?,
    @SerialName("szelirany") val windDirection: Float?,
    @SerialName("szellokes") val windSpeed: Float?,
    @SerialName("rh") val relativeHumidity: Float?,
    @SerialName("csap1") val rainIntensity: Float?,
    @SerialName("csap24") val dailyRain: Float?,
)
