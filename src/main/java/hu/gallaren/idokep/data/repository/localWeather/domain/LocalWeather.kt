/*
 * Holds what the dashboard shows for one city: temperature, sky text, code and background, fishing
 * index, three weather-group flags, background photo details and the mapped alert list.
 */
package hu.gallaren.idokep.data.repository.localWeather.domain

import hu.gallaren.idokep.common.fishindex.FishingIndexLevel
import hu.gallaren.idokep.common.skycode.SkyCode

data class LocalWeather(
    val city: String,
    val temperature: Int,
    val dashboardTextSize: Int,
    val weatherText: String,
    val skyImage: SkyCode,
    val currentSkyCode: String,
    val fishIndex: FishingIndexLevel,
    val isSunnyWeather: Boolean,
    val isCloudyWeather: Boolean,
    val isRainyWeather: Boolean,
    val backgroundImage: String?,
    val backgroundAuthor: String?,
    val dashboardBackground: Int,
    val alertText: String?,
    val alerts: List<AlertItem>,
)
