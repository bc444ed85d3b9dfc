/*
 * Checks that LocalWeatherMapper2 turns a stored weather row and its alerts into the dashboard
 * weather. LocalWeatherAlertMapper is built from real dependencies and the initialised
 * preferences. It filters and orders the alerts and sets the sunny, rainy and text-size flags from
 * the row and the last city name.
 */
package hu.gallaren.idokep.data.repository.localWeather.mapper

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokep.common.classifier.LowEndDeviceChecker
import hu.gallaren.idokep.common.fishindex.FishIndex
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherType
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithAlert
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.localWeather.domain.AlertType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication::class)
class LocalWeatherMapper2Test {

    @Test
    fun storedLocalWeatherBecomesTheDashboardWeather() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = IdokepPreferences.INSTANCE
        // The preferences are initialised before setLastCityName writes to them.
        preferences.initialize(ApplicationProvider.getApplicationContext())
        // The last city name is the city shown on the dashboard, and it changes the text size
        // checked below.
        preferences.setLastCityName("Győr")
        val mapper = LocalWeatherAlertMapper(FishIndex(), LowEndDeviceChecker(context), preferences, context.resources)
        val row = LocalWeatherEntity(1, "Győr", "hu", 3, "022", 4, null, null, "Strong wind")
        // Of these four alerts, the level 0 "kod" and the "unknown" type are dropped. That leaves
        // "szel" as WIND for NOW and "eso" as RAIN for TODAY.
        val alerts = listOf(
            AlertEntity(alertDurationType = LocalWeatherType.TODAY, level = 2, type = "eso"),
            AlertEntity(alertDurationType = LocalWeatherType.NOW, level = 1, type = "szel"),
            AlertEntity(alertDurationType = LocalWeatherType.NOW, level = 0, type = "kod"),
            AlertEntity(alertDurationType = LocalWeatherType.NOW, level = 1, type = "unknown"))

        val weather = LocalWeatherMapper2(LocalWeatherWithAlert(row, alerts), mapper)()

        // NOW alerts first; level 0 and unknown types are dropped
        assertEquals(listOf(LocalWeatherType.NOW to AlertType.WIND, LocalWeatherType.TODAY to AlertType.RAIN),
            weather.alerts.map { it.durationType to it.alertType })
        // "022" (CLOUDY) counts as sunny here; with a city name shown the text over it gets smaller
        assertEquals(listOf(true, false, 17), listOf(weather.isSunnyWeather, weather.isRainyWeather, weather.dashboardTextSize))
    }
}
