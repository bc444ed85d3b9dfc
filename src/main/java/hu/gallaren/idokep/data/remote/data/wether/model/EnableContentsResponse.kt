/*
 * Decodes a JSON object of integer fields with kotlinx.serialization; @SerialName maps keys that
 * are snake_case or start with a digit, such as "36hour", onto Kotlin property names.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws when any of these sixteen keys is missing from the
 * JSON.
 */
@Serializable
data class EnableContentsResponse(
    @SerialName("current_weather") val currentWeather: Int,
    val front: Int,
    @SerialName("36hour") val shortForecast: Int,
    @SerialName("forecastbox") val forecastBox: Int,
    val maps: Int,
    @SerialName("longterm_days") val longTermDays: Int,
    val gallery: Int,
    val news: Int,
    val webcams: Int,
    @SerialName("human_forecast") val humanForecast: Int,
    @SerialName("driving_forecast") val drivingForecast: Int,
    @SerialName("snow_report") val snowReport: Int,
    val pollen: Int,
    val balaton: Int,
    val abroad: Int,
    val stories: Int
)
