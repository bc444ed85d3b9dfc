/*
 * Wraps a receiver, an argument and a kind byte into a no-argument suspend function that, when
 * invoked, casts both to the types its kind expects and makes one suspend call. Kinds 0 to 10
 * write through local Room DAOs, and most of them return Unit. Kinds 11 to 15, and every other
 * value, reach a remote API through a data source held by the receiver and return that call's
 * result. The object keeps only its three constructor values, so invoking it again repeats the
 * same call.
 */
package hu.gallaren.idokep.data.local.database.advert

import com.google.android.exoplayer2.h
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.protobuf.j0
import androidx.appcompat.widget.y
import androidx.room.util.performSuspending
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithRules
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao2
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDao
import hu.gallaren.idokep.data.local.database.gallery.dao.LikedGalleryDao
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import hu.gallaren.idokep.data.local.database.location.LocationDao
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.maps.dao.MapDao
import hu.gallaren.idokep.data.local.database.maps.entity.MapWithRegions
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDao
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDao
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationWithData
import hu.gallaren.idokep.data.remote.data.city.CityApi
import hu.gallaren.idokep.data.remote.data.city.model.CityLocationResolverRequest
import hu.gallaren.idokep.data.remote.data.cognition.CognitionApi
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionReportRequest
import hu.gallaren.idokep.data.remote.data.push.PushApi
import hu.gallaren.idokep.data.remote.data.push.model.PushRequest
import hu.gallaren.idokep.data.remote.data.user.UserApi
import hu.gallaren.idokep.data.remote.data.user.model.ForgotPasswordRequest
import hu.gallaren.idokep.data.repository.city.CityRepository
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository

/**
 * Suspend call on [receiver] with [argument]; [kind] selects which call is made.
 * Database writes complete with [Unit], remote calls with their result.
 */
class SuspendDispatchLambda(
    val receiver: Any?,
    val argument: Any?,
    val kind: Byte,
) : suspend () -> Any? {

    /**
     * The byte is widened to Int before matching, so only 0 to 15 pick explicit branches, and
     * negative bytes and 16 to 127 fall to the last branch. A receiver or argument of the wrong
     * class fails with ClassCastException at its cast, before any call is made.
     */
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            val dao = receiver as AdvertRuleDao_Impl
            // Room's performSuspending runs this block as a write, not read-only, inside a
            // transaction on one connection, so every item in the list is written together. An
            // empty list writes nothing.
            performSuspending(dao.database, false, true) { connection ->
                (argument as List<*>).forEach {
                    // For each AdvertWithRules, the advert row is written first and then its rules
                    // list, both through the DAO's adapters on the same connection.
                    dao.insertAdapter.insert(connection, (it as AdvertWithRules).advert)
                    dao.deleteAdapter.insert(connection, it.rules)
                }
            }
            Unit
        }
        // Unlike the other DAO branches, this returns whatever replaceCameras returns rather than
        // Unit. The List casts here and below are unchecked, so a list with the wrong element type
        // only fails when an element is used.
        1 -> (receiver as CameraDao2).replaceCameras(argument as List<CameraEntity>)
        2 -> {
            (receiver as GalleryDao).replaceAll(argument as List<GalleryItemEntity>)
            Unit
        }
        3 -> {
            (receiver as LikedGalleryDao).deleteItems(argument as ArrayList<LikedGalleryItemEntity>)
            Unit
        }
        4 -> {
            (receiver as LocationDao).replace(argument as LocationEntity)
            Unit
        }
        5 -> {
            (receiver as MapDao).insertEntities(argument as List<MapWithRegions>)
            Unit
        }
        6 -> {
            (receiver as NewsDao).deleteAndInsert(argument as List<NewsEntity>)
            Unit
        }
        7 -> {
            (receiver as StoredLocationDao).replaceAll(argument as List<StoredLocationEntity>)
            Unit
        }
        8 -> {
            (receiver as StoredLocationDao).replaceAutoDetected(argument as StoredLocationEntity)
            Unit
        }
        9 -> {
            (receiver as WeatherDao).insertWeatherForecast(argument as FullWeatherEntity)
            Unit
        }
        10 -> {
            (receiver as WeatherStationDao).saveWithData(argument as WeatherStationWithData)
            Unit
        }
        11 -> {
            // Remote branches reach the API by casting a field of the receiver's data source to
            // the API interface. Where the API takes a request object, the string argument is
            // wrapped first, as in CityLocationResolverRequest here, while kind 12 passes it
            // directly.
            val remoteDataSource: c = (receiver as CityRepository).remoteApi
            (remoteDataSource.b_3 as CityApi)
                .resolveCity(CityLocationResolverRequest(argument as String))
        }
        12 -> {
            // In this branch the data source is read from the receiver's b_3 field, and the API is
            // then reached the same way as in kind 11.
            val remoteDataSource = (receiver as h).b_3 as c
            (remoteDataSource.b_3 as CityApi).searchCities(argument as String)
        }
        13 -> {
            val remoteDataSource = (receiver as j0).b_3 as x
            (remoteDataSource.b_3 as CognitionApi).sendReport(argument as CognitionReportRequest)
        }
        14 -> {
            val remoteDataSource = (receiver as y).e_2 as d
            (remoteDataSource.a_2 as PushApi).sendPush(argument as PushRequest)
        }
        15 -> {
            // The API sits in the data source's a_2 field, as in kind 14, and the string argument
            // is wrapped in ForgotPasswordRequest before sending.
            val remoteDataSource: d = (receiver as UserRepositoryImpl).userDataSource
            (remoteDataSource.a_2 as UserApi).forgotPassword(ForgotPasswordRequest(argument as String))
        }
        else -> {
            // Any kind not matched above, for example 16 or -1, lands here. So an unknown kind
            // with a String argument still calls o on the receiver's remoteSource instead of
            // failing.
            val remoteDataSource = (receiver as WaterTemperatureRepository).remoteSource
            remoteDataSource.o(argument as String)
        }
    }
}
