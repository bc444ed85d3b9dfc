package hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly

import android.graphics.Bitmap
import hu.gallaren.idokep.common.skycode.SkyCode
import java.time.ZonedDateTime

/**
 * The wind direction bitmap is optional and may be null.
 */
data class HourlyForecast(
    val day: String,
    val widgetDayName: String,
    val oldImageResId: Int,
    val hour: String,
    val imageResourceId: Int,
    val textResourceId: Int,
    val temp: Int,
    val celsius: String,
    val rainProbability: Int,
    val windDirectionBitmap: Bitmap?,
    val windSpeed: Int,
    val currentSkyCode: String,
    @JvmField val skyImage: SkyCode,
    @JvmField val time: ZonedDateTime,
) : SunEvent()
