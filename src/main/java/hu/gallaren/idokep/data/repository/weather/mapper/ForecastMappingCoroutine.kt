/*
 * Maps a cached weather entity and its hourly, daily, pollen, snow and map rows into the Weather
 * domain model. It also builds up to three compact widget items from the same rows. mapForecast
 * uses the ForecastMapper receiver's preferences, context, resources and dayNameFormatter, and
 * builds each section of the result on its own from the cached entity. Hourly rows are mapped
 * through toHourlyForecast on Dispatchers.Default, once for the main list and once for the widget.
 * Which widget slots are chosen depends on the device clock's current hour.
 */
package hu.gallaren.idokep.data.repository.weather.mapper

import hu.gallaren.idokep.common.skycode.SkyCode
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastHoursEntity
import hu.gallaren.idokep.data.repository.ColorResourceIds
import hu.gallaren.idokep.data.repository.StringResources
import hu.gallaren.idokep.data.repository.weather.domain.EnabledContents
import hu.gallaren.idokep.data.repository.weather.domain.LabelValue
import hu.gallaren.idokep.data.repository.weather.domain.NormalDressImage
import hu.gallaren.idokep.data.repository.weather.domain.PollenInfo
import hu.gallaren.idokep.data.repository.weather.domain.PollenItem
import hu.gallaren.idokep.data.repository.weather.domain.SnowInfo
import hu.gallaren.idokep.data.repository.weather.domain.TodayInfo
import hu.gallaren.idokep.data.repository.weather.domain.VideoDressImage
import hu.gallaren.idokep.data.repository.weather.domain.WaterTemperatureInfo
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import hu.gallaren.idokep.data.repository.weather.domain.WeatherMap
import hu.gallaren.idokep.data.repository.weather.domain.forecast.ForecastInfo
import hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly.HourlyForecast
import hu.gallaren.idokep.data.repository.weather.domain.forecast.widget.WidgetForecastItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Suspends only while the two hourly mappings run on Dispatchers.Default; the rest runs on the
 * caller's dispatcher.
 */
suspend fun ForecastMapper.mapForecast(cachedWeather: FullWeatherEntity): Weather {
    val entity = cachedWeather.weather

    // Writes to preferences before any mapping, so the URL is stored even if a later step throws.
    preferences.setVideoUploadBaseUrl(entity.videoReceiverUrl)
    // TodayInfo exists only when todayText is non-null; otherwise the whole today section,
    // including the dress, is null.
    val todayInfo = entity.todayText?.let { todayText -> with(entity) {
        val videoUrlDark = todayDressVideoDarkMp4
        val videoUrlLight = todayDressVideoLightMp4
        val videoAutoplay = todayDressVideoAutoPlayInMs
        val videoLoopNumber = todayDressVideoLoopNumber

        // A video dress needs all four video fields, with both URLs non-empty; if any one is
        // missing, the code falls back to the still image.
        val dress = if(videoUrlDark.isNullOrEmpty() || videoUrlLight.isNullOrEmpty() ||
            videoAutoplay == null || videoLoopNumber == null) {

            // With no video and no todayDressImage, dress is null, but TodayInfo is still built.
            todayDressImage?.let { todayDressImage ->
                NormalDressImage(
                    todayDressImage,
                    todayDressTitle.orEmpty(),
                    todayDressAv
                )
            }
        } else {
            VideoDressImage(
                todayDressImage,
                todayDressTitle.orEmpty(),
                videoUrlDark,
                videoUrlLight,
                videoAutoplay.toInt(),
                videoLoopNumber.toInt(),
                todayDressAv
            )
        }

        TodayInfo(
            city,
            todayTitle.orEmpty(),
            todayText,
            todayAuthor.orEmpty(),
            todayUpdated,
            todayImage,
            dress
        )
    }}

    val hourlyForecast = withContext(Dispatchers.Default) {
        cachedWeather.hourly.mapNotNull { toHourlyForecast(it) }
    }

    val dailyForecast = cachedWeather.daily.map {
        ForecastMapper.toDailyForecast(it)
    }

    // 2. Forecast Info (Descriptions)
    val forecast = with(entity) {
        ForecastInfo(
            forecastFront,
            forecastTitle,
            forecastNextDays,
            forecastThisWeek,
            humanForecast,
            drivingForecast,
            balaton
        )
    }

    // 3. Pollen (needs context for color)
    val pollenInfo = with(entity) {
        // Pollen is shown only when both title and description are present; the pollen rows alone
        // are not enough.
        if (pollenTitle != null && pollenDescription != null) {
            PollenInfo(
                pollenTitle, pollenDescription,
                cachedWeather.pollen.mapTo(ArrayList()) { pollen ->
                    val name = pollen.pollenName
                    val level = pollen.pollenValue
                    // The level string is matched exactly, so any other value, including a
                    // different case or spelling, gets the low colour.
                    val color = when (level) {
                        "magas" -> context.getColor(ColorResourceIds.pollen_value_high)
                        "k\u00f6zepes" -> context.getColor(ColorResourceIds.pollen_value_middle)
                        "extr\u00e9m" -> context.getColor(ColorResourceIds.pollen_value_exteamly_high)
                        else -> context.getColor(ColorResourceIds.pollen_value_low)
                    }
                    // The raw level string is kept as the label next to its colour.
                    PollenItem(color, name, level)
                }
            )
        } else null
    }

    // 4. Contents Enabled
    val contentsEnabled = with(entity) {
        // A flag counts as enabled only when its stored value is exactly 1; any other value means
        // disabled.
        EnabledContents(
            currentWeatherEnabled == 1,
            frontEnabled == 1,
            shortForecastEnabled == 1,
            forecastBoxEnabled == 1,
            mapsEnabled == 1,
            longTermDaysEnabled == 1,
            galleryEnabled == 1,
            newsEnabled == 1,
            webcamsEnabled == 1,
            humanForecastEnabled == 1,
            drivingForecastEnabled == 1,
            snowReportEnabled == 1,
            pollenEnabled == 1,
            balatonEnabled == 1,
            storiesEnabled == 1,
            entity.isAbroad
        )
    }

    // 5. Water Temps
    val waterTemperatureInfo = with(entity) {
        WaterTemperatureInfo(
            balatonTemp, fertotoTemp,
            tiszaToTemp, velenceiTemp
        )
    }

    // 6. Snow info
    val snowInfo = with(entity) {
        // As with pollen, snow depth rows are dropped unless both the title and the description
        // are non-null.
        if (snowReportTitle != null && snowReportDescription != null) {
            SnowInfo(
                snowReportTitle,
                snowReportDescription,
                cachedWeather.snow.mapTo(ArrayList()) {
                    LabelValue(it.location, it.depth)
                }
            )
        } else null
    }

    // 7. Maps
    val maps = cachedWeather.map.map {
        // Each map row is copied field by field, in the same order.
        WeatherMap(it.mapId, it.ct, it.title, it.type, it.src)
    }

    // Widget items are built from a freshly mapped hourly and daily forecast
    val widgetHourlyForecast = withContext(Dispatchers.Default) {
        cachedWeather.hourly.mapNotNull { toHourlyForecast(it) }
    }
    val widgetDailyForecast = cachedWeather.daily.map {
        ForecastMapper.toDailyForecast(it)
    }

    val now = ZonedDateTime.now()
    // Days are matched by dayOfYear alone, ignoring the year. On 31 December, plusDays(1) gives
    // day 1, which matches the first day of the next year.
    val todayForecast = widgetDailyForecast.firstOrNull { it.time.dayOfYear == now.dayOfYear }
    val tomorrowForecast = widgetDailyForecast.firstOrNull { it.time.dayOfYear == now.plusDays(1).dayOfYear }
    val dayAfterTomorrowForecast = widgetDailyForecast.firstOrNull { it.time.dayOfYear == now.plusDays(2).dayOfYear }

    // Only HourlyForecast elements are passed on as the hourly input to resolveDaySkyCode.
    val daily = widgetHourlyForecast.mapNotNull { it as? HourlyForecast }

    val widgetItems: List<WidgetForecastItem>
    val temperatures: List<Int?>
    val skyCodes: List<SkyCode?>
    val datums: List<ZonedDateTime>
    // Three slots are chosen by hour. At 03:00 they are today's min, today's max and tomorrow's
    // min; at 10:00, today's max, tomorrow's min and tomorrow's max; from 15:00 to 23:00,
    // tomorrow's min and max and the min of the day after.
    when (now.hour) {
        in 0..6 -> {
            temperatures = listOf(
                todayForecast?.tempMin,
                todayForecast?.tempMax,
                tomorrowForecast?.tempMin
            )
            // In every branch, a tempMin slot is paired with a true flag and hour 6, and a tempMax
            // slot with a false flag and hour 15.
            skyCodes = listOf(
                ForecastMapper.resolveDaySkyCode(now.dayOfYear, true, daily, widgetDailyForecast),
                ForecastMapper.resolveDaySkyCode(now.dayOfYear, false, daily, widgetDailyForecast),
                ForecastMapper.resolveDaySkyCode(now.dayOfYear + 1, true, daily, widgetDailyForecast)
            )
            // withHour keeps the minute and second of now, so at 03:42 the first slot time is
            // 06:42.
            datums = listOf(
                now.withHour(6),
                now.withHour(15),
                now.plusDays(1).withHour(6)
            )
        }
        in 7..14 -> {
            temperatures = listOf(
                todayForecast?.tempMax,
                tomorrowForecast?.tempMin,
                tomorrowForecast?.tempMax
            )
            skyCodes = listOf(
                ForecastMapper.resolveDaySkyCode(now.dayOfYear, false, daily, widgetDailyForecast),
                ForecastMapper.resolveDaySkyCode(now.dayOfYear + 1, true, daily, widgetDailyForecast),
                ForecastMapper.resolveDaySkyCode(now.dayOfYear + 1, false, daily, widgetDailyForecast)
            )
            datums = listOf(
                now.withHour(15),
                now.plusDays(1).withHour(6),
                now.plusDays(1).withHour(15)
            )
        }
        else -> {
            temperatures = listOf(
                tomorrowForecast?.tempMin,
                tomorrowForecast?.tempMax,
                dayAfterTomorrowForecast?.tempMin
            )
            skyCodes = listOf(
                ForecastMapper.resolveDaySkyCode(now.dayOfYear + 1, true, daily, widgetDailyForecast),
                ForecastMapper.resolveDaySkyCode(now.dayOfYear + 1, false, daily, widgetDailyForecast),
                ForecastMapper.resolveDaySkyCode(now.dayOfYear + 2, true, daily, widgetDailyForecast),
            )
            datums = listOf(
                now.plusDays(1).withHour(6),
                now.plusDays(1).withHour(15),
                now.plusDays(2).withHour(6)
            )
        }
    }
    // temperatures, skyCodes and datums are read in parallel by index, so all three lists must
    // keep the same order and length.
    widgetItems = temperatures.mapIndexedNotNull { index, temp ->
        val sc = skyCodes[index]
        val dt =  datums[index]
        // A slot with no temperature or no sky code is dropped, so the widget gets between zero
        // and three items.
        if (temp == null || sc == null) {
            null
        } else {
            // The text puts a space before the degree string, so 21 becomes "21 " followed by the
            // degree; the hourly list uses no space.
            WidgetForecastItem(
                dt,
                dayNameFormatter.getShortDayLabel(dt),
                "$temp ${resources.getString(StringResources.degree)}",
                sc,
                sc.iconRes
            )
        }
    }

    // widgetItems is copied into a new ArrayList for the Weather object.
    return Weather(
        todayInfo, hourlyForecast, dailyForecast, forecast, pollenInfo,
        snowInfo, waterTemperatureInfo, contentsEnabled, maps, ArrayList(widgetItems)
    )
}

// One hourly row as shown: relative and short day names, hour, sky icon and label, temperature
// with the degree sign. No wind direction bitmap is drawn.
private fun ForecastMapper.toHourlyForecast(entity: WeatherForecastHoursEntity): HourlyForecast {
    // The SkyCode looked up here supplies the icon, the title and the code itself to the row.
    val skyCode = SkyCodes.findCode(entity.sky)
    return HourlyForecast(
        dayNameFormatter.getRelativeDayName(entity.time),
        dayNameFormatter.getShortDayLabel(entity.time),
        SkyCodes.getIconRes(entity.sky),
        entity.time.format(DateTimeFormatter.ofPattern("HH:mm")),
        skyCode.iconRes,
        skyCode.title,
        entity.temp,
        "${entity.temp}${resources.getString(StringResources.degree)}",
        entity.rainPercentage.toInt(),
        null,
        entity.windSpeed,
        entity.sky,
        skyCode,
        entity.time
    )
}
