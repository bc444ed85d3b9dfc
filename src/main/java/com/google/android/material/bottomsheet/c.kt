package com.google.android.material.bottomsheet

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.google.android.gms.measurement.internal.x
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDaoImpl
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDaoImpl
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithAlert
import hu.gallaren.idokep.data.remote.data.city.CityApi
import hu.gallaren.idokep.data.remote.data.city.model.CityLocationResolverRequest
import hu.gallaren.idokep.data.remote.data.city.model.CityLocationResolverResponse
import hu.gallaren.idokep.data.remote.data.mapOverlay.MapOverlayApi
import hu.gallaren.idokep.data.remote.data.mapOverlay.model.MapOverlayResponse
import hu.gallaren.idokep.data.remote.data.waterTemperature.WaterTemperatureApi
import hu.gallaren.idokep.data.remote.data.waterTemperature.model.WaterTemperatureResponse
import hu.gallaren.idokep.data.repository.likedGallery.model.LikedGalleryItem
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * R8-merged holder of the app's small sources; kind selects which one. b_3 holds what the kind
 * wraps, c_2 a second value:
 * 10..14 DAO-backed local sources (camera list, gallery, local weather, news, temperature station),
 * 15 the ad check preferences, 16..20 Retrofit-backed remote sources (city, gallery, map overlay,
 * story, water temperature), 21 the liked gallery store over its local source (an x of kind 21),
 * 23 the dashboard's bottom navigation view.
 */
class c(@JvmField val b_3: Any?, @JvmField val c_2: Any?, @JvmField val kind: Byte) {

    constructor(b_3: Any?, kind: Byte) : this(b_3, null, kind)

    /** Kind 10: replaces the stored camera list, in one transaction. */
    suspend fun s(entities: List<CameraEntity>) {
        val dao = b_3 as CameraDetailDaoImpl
        performSuspending(dao.database, false, true) { connection: SQLiteConnection ->
            connection.execSQL("DELETE FROM camera")
            dao.insertAdapter.insert(connection, entities)
        }
    }

    /** Kind 12: the stored local weather of the city in the language, with its alerts, as a flow. */
    @Suppress("UNCHECKED_CAST")
    fun j(city: String, language: String): Flow<LocalWeatherWithAlert?> {
        val dao = b_3 as LocalWeatherDaoImpl
        return createFlow(
            dao.__db, true, arrayOf("alert", "localWeather"),
            androidx.compose.animation.core.a(city, language, dao, 10.toByte()) as (SQLiteConnection) -> LocalWeatherWithAlert?
        )
    }

    /** Kind 15: moves the next ad check out to until (or marks a check due once until has passed). */
    @Suppress("UNCHECKED_CAST")
    suspend fun f(until: ZonedDateTime) {
        withContext(Dispatchers.IO, androidx.datastore.core.q(until, this, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    /** Kind 16: the coordinates of the named city. */
    suspend fun findCities(cityName: String): CityLocationResolverResponse =
        (b_3 as CityApi).resolveCity(CityLocationResolverRequest(cityName))

    /** Kind 18: the temperature map overlay of the area. */
    suspend fun l(west: Int, south: Int, east: Int, north: Int): MapOverlayResponse =
        (b_3 as MapOverlayApi).getHoterkepOverlay(west, south, east, north)

    /** Kind 18: the weather map overlay of the area. */
    suspend fun n(west: Int, south: Int, east: Int, north: Int): MapOverlayResponse =
        (b_3 as MapOverlayApi).getIdokepOverlay(west, south, east, north)

    /** Kind 20: the water temperatures at url. */
    suspend fun o(url: String): WaterTemperatureResponse =
        (b_3 as WaterTemperatureApi).fetchWaterTemperature(url)

    /** Kind 21: stores the liked gallery item through the local source. */
    suspend fun e(item: LikedGalleryItem) = (b_3 as x).n(LikedGalleryItemEntity(item.id, item.saveTime))
}
