/*
 * Turns one stored local-weather row and its alert rows into the LocalWeather domain model. The
 * sky code string is resolved once through SkyCodes, and that SkyCode then drives the fish index,
 * the three group flags, the text size, the localized title and the background choice. The wrapped
 * LocalWeatherAlertMapper supplies the fish-index calculator, preferences, string resources and a
 * device classifier. Its companion code sets and alert mapping are used directly. Alerts are split
 * by duration type and mapped one type at a time.
 */
package hu.gallaren.idokep.data.repository.localWeather.mapper

import hu.gallaren.idokep.common.skycode.SkyCode
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithAlert
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance maps only the row it was built with, but invoke can be called again and then
 * re-reads preferences and resources.
 */
class LocalWeatherMapper2(
    private val localWeatherWithAlert: LocalWeatherWithAlert,
    private val mapper: LocalWeatherAlertMapper
) {
    /**
     * Builds the domain model from one stored row plus its alerts. The fish index and alert
     * lookups run inside withContext(Dispatchers.Default).
     */
    suspend operator fun invoke(): LocalWeather {
        val localWeather = localWeatherWithAlert.localWeather
        val skyCode = SkyCodes.findCode(localWeather.skyCode)
        val city = localWeather.city
        val temperature = localWeather.temperature
        val fishIndex = withContext(Dispatchers.Default) { mapper.fishIndex.getFishIndex(skyCode) }
        val group1 = LocalWeatherAlertMapper.groupOneCodes.contains(skyCode.code)
        val group2 = LocalWeatherAlertMapper.groupTwoCodes.contains(skyCode.code)
        // Rainy is true whenever the code is in neither of the two sets, so every code outside
        // both lists lands here.
        val group3 = !group1 && !group2
        val currentSkyCode = localWeatherWithAlert.localWeather.skyCode
        val backgroundImage = localWeatherWithAlert.localWeather.backgroundImageSrc
        val backgroundAuthor = localWeatherWithAlert.localWeather.backgroundImageAuthor
        val alerts = withContext(Dispatchers.Default) {
            // NOW alerts come first, then TODAY alerts.
            val stored = localWeatherWithAlert.alerts as List<AlertEntity>
            // Reversing the enum order puts later-declared types first. Each type's alerts are
            // filtered into a fresh ArrayList and mapped separately, and the per-type results are
            // then concatenated.
            LocalWeatherType.entries.reversed().flatMap { type ->
                LocalWeatherAlertMapper.mapAlerts(ArrayList(stored.filter { it.alertDurationType == type }), type)
            }
        }

        // Smaller text on the dashboard when a city name is shown over a cloudy/precipitation sky
        val widgetTextSize = if (!mapper.preferences.mPrefs.getString("last-city-name", null).isNullOrEmpty()) {
            // Example: with a saved city name and SkyCode.CLOUDY the size is 17. With no saved
            // name, or with any code outside this list, it stays 24.
            if (skyCode == SkyCode.LIGHTLY_CLOUD
                || skyCode == SkyCode.CLOUDY
                || skyCode == SkyCode.HEAVILY_CLOUDY
                || skyCode == SkyCode.LIGHTLY_RAINY
                || skyCode == SkyCode.SPIT
                || skyCode == SkyCode.HEAVY_SNOWING
                || skyCode == SkyCode.SNOWING
                || skyCode == SkyCode.THUNDERING
                || skyCode == SkyCode.HAILSTORM
                || skyCode == SkyCode.SNOW_BLOWING_WITH_SNOWING
            ) 17 else 24
        } else 24

        // skyCode.title is a string resource id, resolved against the current resources.
        val weatherText = mapper.resources.getString(skyCode.title)
        // A low-end device gets the lighter dashboard background. The result fills
        // dashboardBackground.
        val skyImage =
            if (mapper.classifier.lowEndDevice) skyCode.lowDashboardBackgroundRes else skyCode.dashboardBackgroundRes

        // The skyImage field receives the SkyCode itself, while the background resource chosen
        // above goes into dashboardBackground.
        return LocalWeather(
            city = city,
            temperature = temperature,
            dashboardTextSize = widgetTextSize,
            weatherText = weatherText,
            skyImage = skyCode,
            currentSkyCode = currentSkyCode,
            fishIndex = fishIndex,
            isSunnyWeather = group1,
            isCloudyWeather = group2,
            isRainyWeather = group3,
            backgroundImage = backgroundImage,
            backgroundAuthor = backgroundAuthor,
            dashboardBackground = skyImage,
            alertText = localWeatherWithAlert.localWeather.alertText,
            alerts = alerts,
        )
    }
}
