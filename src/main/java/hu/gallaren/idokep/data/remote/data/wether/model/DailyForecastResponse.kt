/*
 * Decodes one forecast day from JSON with kotlinx.serialization, mapping snake_case keys to
 * camelCase properties; every value except holiday and adIcons is kept as a string.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding adIcons entries requires their concrete types to be registered as polymorphic
 * subclasses of Any in the Json serializers module.
 */
@Serializable
data class DailyForecastResponse(
    val day: String,
    val time: String,
    val weekday: String,
    @SerialName("day_title")
    val dayTitle: String,
    val sky: String,
    @SerialName("sky_title")
    val skyTitle: String,
    @SerialName("temp_max")
    val tempMax: String,
    @SerialName("temp_min")
    val tempMin: String,
    val sunrise: String,
    val sunset: String,
    @SerialName("warn_icon")
    val warnIcon: String?,
    @SerialName("warn_text")
    val warnText: String?,
    val holiday: Boolean,
    @SerialName("ad_icon")
    val adIcons: List<@Polymorphic Any>?
)
