/*
 * Holds one hourly forecast entry decoded by kotlinx.serialization, with every value, including
 * temperature and rain, kept as a string.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two wind fields accept a JSON null.
 */
@Serializable
data class HourlyForecastResponse(
    val time: String,
    val sky: String,
    @SerialName("sky_title")
    val skyTitle: String,
    val temp: String,
    val rain: String,
    @SerialName("rain_percentage")
    val rainPercentage: String,
    @SerialName("wind_direction")
    val windDirection: String?,
    @SerialName("wind_speed")
    val windSpeed: String?
)
