package com.google.android.gms.measurement.internal

import androidx.compose.foundation.gestures.f1
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDetailDaoImpl
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionDaoImpl
import hu.gallaren.idokep.data.local.database.maps.entity.InternationalMapEntity
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDaoImpl
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * R8-merged holder of the app's small sources; kind selects which one. b_3 holds what the kind
 * wraps, c_2 a second value:
 * 18 the selected location's day/night state (SelectedLocationHandler),
 * 19..24 DAO-backed local sources (advert, city, liked gallery with its time utils, international
 * maps, now cast, weather), 25..29 Retrofit-backed remote sources (advert, cognition, live radar,
 * news, temperature station); the remote ones are reached through b_3.
 */
class x(@JvmField val b_3: Any?, @JvmField val c_2: Any?, @JvmField val kind: Byte) {

    constructor(b_3: Any?, kind: Byte) : this(b_3, null, kind)

    /** Kind 18: whether it is night (before civil sunrise or after civil sunset) at the selected location. */
    suspend fun y(): Boolean {
        val location = (b_3 as SelectedLocationHandler).getSelectedLocationSync()
        val calculator = SunriseSunsetCalculator(
            Location(location.mLatitude.toDouble(), location.mLongitude.toDouble()), TimeZone.getDefault()
        )
        val now = Calendar.getInstance()
        return now.before(calculator.getCivilSunriseCalendarForDate(now)) ||
            now.after(calculator.getCivilSunsetCalendarForDate(now))
    }

    /** Kind 18: hands the day/night state to callback on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun z(callback: Function1<*, *>) {
        GlobalScope.launch(Dispatchers.IO, block = f1(this, callback, null, 11) as suspend CoroutineScope.() -> Unit)
    }

    /** Kind 21: records the liked or unliked gallery item. */
    suspend fun n(entity: LikedGalleryItemEntity) {
        val dao = b_3 as GalleryDetailDaoImpl
        performSuspending(dao.database, false, true) { connection: SQLiteConnection -> dao.insertAdapter.insert(connection, entity) }
    }

    /** Kind 22: replaces the stored international maps, in one transaction. */
    suspend fun D(entities: List<InternationalMapEntity>) {
        val dao = b_3 as MapRegionDaoImpl
        performSuspending(dao.database, false, true) { connection: SQLiteConnection ->
            connection.execSQL("DELETE FROM internationalMap")
            dao.insertAdapter.insert(connection, entities)
        }
    }

    /** Kind 24: the stored weather of the city in the language, with its forecasts, as a flow. */
    @Suppress("UNCHECKED_CAST")
    fun x(city: String, language: String): Flow<FullWeatherEntity?> {
        val dao = b_3 as WeatherDaoImpl
        return createFlow(
            dao.db, true,
            arrayOf("weatherHourDailyForecast", "weatherHourForecast", "weatherMap", "weatherPollen", "weatherSnow", "weather"),
            androidx.compose.animation.core.a(city, language, dao, 11.toByte()) as (SQLiteConnection) -> FullWeatherEntity?
        )
    }
}
