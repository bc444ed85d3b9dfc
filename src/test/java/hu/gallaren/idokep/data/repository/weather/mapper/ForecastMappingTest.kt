/*
 * Runs a complete weather response through two steps. WeatherResponseMapper first turns it into
 * the stored FullWeatherEntity, then ForecastMapper.mapForecast turns that into the screen's
 * weather model. The response is kept small: one hourly entry, one daily entry, two pollen
 * stations (one with a known level and one with "?"), one snow resort, and a content-flag set that
 * mixes 1, 0 and 2. The assertions check the pollen colours, three content flags, the snow item's
 * label and value, and the daily entry's short weekday.
 */
package hu.gallaren.idokep.data.repository.weather.mapper

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.snackbar.d
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.wether.model.*
import hu.gallaren.idokep.data.repository.ColorResourceIds
import hu.gallaren.idokep.data.repository.localWeather.mapper.WeatherResponseMapper
import hu.gallaren.idokepv3.databinding.ActivityBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication::class)
class ForecastMappingTest {

    @Test
    fun storedWeatherBecomesTheScreensWeather() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The preferences singleton must be initialized before ForecastMapper below receives
        // IdokepPreferences.INSTANCE.
        IdokepPreferences.INSTANCE.initialize(ApplicationProvider.getApplicationContext())
        // Epoch seconds, passed as strings, so the hourly and daily timestamps fall at the moment
        // the test runs.
        val now = System.currentTimeMillis() / 1000
        val response = WeatherApiResponse(
            WeatherCurrentDayResponse("Pécs", "t", "text", "a", "10:00", "img", "dress", "Jacket", null, null, null, null, null, null),
            listOf(HourlyForecastResponse(now.toString(), "053", "Rainy", "9", "2", "80", "90", "20")),
            listOf(DailyForecastResponse("14", now.toString(), "Szerda", "Today", "010", "Bright", "15", "3", now.toString(),
                now.toString(), null, null, false, null)),
            ForecastTextResponse("front", "title", "next", "week"),
            PollenResponse("Pollen", "desc", listOf(PollenStationResponse("Parlagfű", "magas"), PollenStationResponse("Nyír", "?"))),
            SnowReportResponse("Snow", "desc", listOf(SnowResortResponse("Kékestető", "20 cm"))),
            "human", "driving", "balaton", 8, 7, 6, 5, emptyList(),
            EnableContentsResponse(1, 1, 1, 1, 1, 1, 1, 1, 0, 2, 1, 1, 1, 1, 0, 1), "receiver")
        // The settings use their own shared-preferences file ("settings-test", mode 0 =
        // MODE_PRIVATE), separate from the app's.
        val settings = ActivityBinding(context, context.getSharedPreferences("settings-test", 0))
        // The mapper is invoked as a function, and its result is cast to the stored entity. The
        // test therefore maps from the same shape the app keeps, not from the raw response.
        val stored = WeatherResponseMapper(d(settings), response, 1L, "Pécs")() as FullWeatherEntity
        val mapper = ForecastMapper(DayNameFormatter(context, context.resources), context, context.resources, IdokepPreferences.INSTANCE)

        // All the assertions below read from this single mapped result.
        val weather = mapper.mapForecast(stored)

        // an unknown pollen level gets the low colour
        assertEquals(listOf(context.getColor(ColorResourceIds.pollen_value_high), context.getColor(ColorResourceIds.pollen_value_low)),
            weather.pollenInfo!!.items.map { it.color })
        // webcams follow their own flag, not the news flag; only exactly 1 enables
        assertEquals(listOf(true, false, false), with(weather.enabledContents) { listOf(newsEnabled, webcamsEnabled, humanForecastEnabled) })
        // The single snow resort must come through as one LabelValue that keeps the response's
        // name and depth unchanged.
        assertEquals("Kékestető" to "20 cm", weather.snowInfo!!.items.map { it as hu.gallaren.idokep.data.repository.weather.domain.LabelValue }
            .single().let { it.label to it.value })
        // The single daily entry must carry the two-letter short weekday "Sz".
        assertEquals("Sz", (weather.dailyForecast.single() as hu.gallaren.idokep.data.repository.weather.domain.forecast.daily.DailyForecastItem).shortWeekDay)
    }
}
