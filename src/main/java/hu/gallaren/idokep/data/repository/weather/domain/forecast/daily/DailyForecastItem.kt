/*
 * Carries one day's forecast as an immutable value: text labels, a SkyCode, the maximum and
 * minimum temperatures, a holiday flag and three ZonedDateTime values.
 */
package hu.gallaren.idokep.data.repository.weather.domain.forecast.daily

import hu.gallaren.idokep.common.skycode.SkyCode
import java.time.ZonedDateTime

/**
 * Only the five advert and warning fields are nullable, and every other value must be supplied.
 */
data class DailyForecastItem(
    val day: String,
    val shortWeekDay: String,
    val skyImage: SkyCode,
    val oldImageRes: Int,
    val currentSkyCode: String,
    val tempMax: Int,
    val tempMin: Int,
    val isHoliday: Boolean,
    val advertIconUrl: String?,
    val warningIconUrl: String?,
    val warningText: String?,
    val advertAvUrl: String?,
    val advertCtUrl: String?,
    val time: ZonedDateTime,
    val sunset: ZonedDateTime,
    val sunrise: ZonedDateTime
)
