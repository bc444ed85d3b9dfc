/*
 * Holds a local weather record for a city and language, linked by cacheId, with sky code, integer
 * temperature and nullable image and alert text.
 */
package hu.gallaren.idokep.data.local.database.localWeather.model

import androidx.room.PrimaryKey

data class LocalWeatherEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val city: String,
    val language: String,
    val cacheId: Long,
    val skyCode: String,
    val temperature: Int,
    val backgroundImageSrc: String?,
    val backgroundImageAuthor: String?,
    val alertText: String?,
)
