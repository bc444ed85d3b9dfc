/*
 * Checks both WeatherResponseMapper overloads. One turns a full weather response into a
 * FullWeatherEntity under the settings language and a cache id. The other turns a local weather
 * response into a LocalWeatherEntity. The helpers build one response in which only the maps and
 * the abroad flag change.
 */
package hu.gallaren.idokep.data.repository.localWeather.mapper

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.snackbar.d
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.remote.data.localWeather.model.AlertWrapperResponse
import hu.gallaren.idokep.data.remote.data.localWeather.model.LocalWeatherResponse
import hu.gallaren.idokep.data.remote.data.wether.model.*
import hu.gallaren.idokepv3.databinding.ActivityBinding
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherResponseMapperTest {

    /**
     * Every hour has the same sky and values. Only the time, wind direction and wind speed change.
     */
    private fun hour(time: Long, direction: String?, speed: String?) =
        HourlyForecastResponse(time.toString(), "021", "Cloudy", "12", "0.4", "30", direction, speed)

    /**
     * abroad is the fifteenth value of EnableContentsResponse, and the assertions read it back as
     * isAbroad.
     */
    private fun response(maps: List<WeatherMapResponse?>, abroad: Int) = WeatherApiResponse(
        WeatherCurrentDayResponse("Budapest", "t", "text", "a", "10:00", "img", "dress", "Jacket", null, null, null, null, null, null),
        listOf(hour(1_700_000_000, null, ""), hour(1_700_003_600, "270", "15")),
        listOf(DailyForecastResponse("14", "1700000000", "Tue", "Today", "010", "Bright", "15", "3", "1699990000", "1700030000",
            null, null, false, listOf("icon", "av", "ct"))),
        ForecastTextResponse("front", "title", "next", "week"),
        null, null, "human", "driving", "balaton", 8, 7, 6, 5,
        maps, EnableContentsResponse(1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, abroad, 1), null
    )

    @Test
    fun weatherResponseIsStoredUnderTheSettingsLanguageAndCacheId() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The settings read from their own SharedPreferences file, so the test does not share
        // state with the app's settings.
        val settings = ActivityBinding(context, context.getSharedPreferences("settings-test", 0))
        val map = WeatherMapResponse("m1", null, "Radar", "radar", "src")
        val entity = WeatherResponseMapper(d(settings), response(listOf(null, map), 1), 42L, "Budapest")() as FullWeatherEntity

        assertEquals(settings.getLanguage(), entity.weather.language)
        assertEquals(42L, entity.weather.cacheId)
        // An abroad value of 1 becomes isAbroad = true.
        assertEquals(true, entity.weather.isAbroad)
        assertEquals(0, entity.weather.webcamsEnabled)
        // a missing wind direction is -1, an empty wind speed 0; times are epoch seconds
        assertEquals(listOf(-1 to 0, 270 to 15), entity.hourly.map { it.windDirection to it.windSpeed })
        // Times are turned into ZonedDateTime in the JVM's default zone.
        assertEquals(Instant.ofEpochSecond(1_700_003_600).atZone(ZoneId.systemDefault()), entity.hourly[1].time)
        assertEquals(listOf("icon", "av", "ct"), entity.daily.map { listOf(it.adIcon, it.adAvUrl, it.adCtUrl) }.single())
        // null map entries are skipped; missing pollen and snow report give empty lists
        assertEquals(listOf("m1"), entity.map.map { it.mapId })
        // The pollen and snow parts of the response are null here, and both become empty lists.
        assertEquals(0, entity.pollen.size + entity.snow.size)
    }

    @Test
    fun localWeatherResponseKeepsCityLanguageAndAlertText() {
        val response = LocalWeatherResponse("022", 17, "bg", "author", AlertWrapperResponse("Wind", emptyList(), emptyList()))
        // The city and language come from the arguments, not from the response. The id is 0.
        val entity = WeatherResponseMapper(response, "Szeged", "en", 7L)() as LocalWeatherEntity
        assertEquals(LocalWeatherEntity(0, "Szeged", "en", 7L, "022", 17, "bg", "author", "Wind"), entity)
    }
}
