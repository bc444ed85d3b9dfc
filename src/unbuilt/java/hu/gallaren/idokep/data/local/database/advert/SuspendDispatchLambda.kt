package hu.gallaren.idokep.data.local.database.advert

import androidx.appcompat.widget.y
import com.google.android.exoplayer2.h
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.protobuf.j0
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao_Impl
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDao
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDao_Impl
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDetailDao
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDetailDaoImpl
import hu.gallaren.idokep.data.local.database.location.LocationDao
import hu.gallaren.idokep.data.local.database.location.LocationDao_Impl
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.maps.dao.MapDao
import hu.gallaren.idokep.data.local.database.maps.dao.MapDao_Impl
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao_Impl
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDao
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDao_Impl
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDao
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDao_Impl
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao_Impl
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationWithData
import hu.gallaren.idokep.data.remote.data.city.CityApiService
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
     * A mismatched receiver or argument for the chosen kind fails with ClassCastException only
     * here, when invoked, not when the lambda is built.
     */
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            AdvertDao.insertAdverts(receiver as AdvertDao_Impl, argument as List<*>)
            // The write's own result is dropped so callers get Unit whatever the DAO returns.
            Unit
        }
        // The result of replaceCameras is returned as is rather than replaced by Unit.
        1 -> CameraDao.replaceCameras(receiver as CameraDao_Impl, argument as List<*>)
        2 -> {
            GalleryDao.replaceAll(receiver as GalleryDao_Impl, argument as List<*>)
            Unit
        }
        3 -> {
            // The argument must be an ArrayList; any other List fails the cast.
            GalleryDetailDao.deleteItems(receiver as GalleryDetailDaoImpl, argument as ArrayList<*>)
            Unit
        }
        4 -> {
            LocationDao.replace(receiver as LocationDao_Impl, argument as LocationEntity)
            Unit
        }
        5 -> {
            MapDao.insertEntities(receiver as MapDao_Impl, argument as List<*>)
            Unit
        }
        6 -> {
            NewsDao.deleteAndInsert(receiver as NewsDao_Impl, argument as List<*>)
            Unit
        }
        7 -> {
            StoredLocationDao.replaceAll(receiver as StoredLocationDao_Impl, argument as List<*>)
            Unit
        }
        8 -> {
            StoredLocationDao.replaceAutoDetected(
                receiver as StoredLocationDao_Impl,
                argument as StoredLocationEntity,
            )
            Unit
        }
        9 -> {
            WeatherDao.insertWeatherForecast(receiver as WeatherDao_Impl, argument as FullWeatherEntity)
            Unit
        }
        10 -> {
            WeatherStationDao.saveWithData(
                receiver as WeatherStationDao_Impl,
                argument as WeatherStationWithData,
            )
            Unit
        }
        11 -> {
            // The raw String is wrapped in a CityLocationResolverRequest before the call.
            val remoteDataSource: c = (receiver as CityRepository).remoteDataSource
            (remoteDataSource.b_3 as CityApiService)
                .resolveCity(CityLocationResolverRequest(argument as String))
        }
        12 -> {
            // Unlike kind 11, the search text goes to searchCities as a bare String.
            val remoteDataSource = (receiver as h).b_3 as c
            (remoteDataSource.b_3 as CityApiService).searchCities(argument as String)
        }
        13 -> {
            val remoteDataSource = (receiver as j0).b_3 as x
            (remoteDataSource.b_3 as CognitionApi).sendReport(argument as CognitionReportRequest)
        }
        14 -> {
            val remoteDataSource = (receiver as y).e_2 as d
            (remoteDataSource.a_2 as PushApi).sendPush(argument as PushRequest)
        }
        // The raw String is wrapped in a ForgotPasswordRequest; the API result is returned to the
        // caller.
        15 -> {
            val remoteDataSource: d = (receiver as UserRepositoryImpl).remoteDataSource
            (remoteDataSource.a_2 as UserApi).forgotPassword(ForgotPasswordRequest(argument as String))
        }
        else -> {
            // Every kind not matched above, including negatives and values past 15, lands here, so
            // an unknown kind runs this call instead of failing on the kind.
            val remoteDataSource = (receiver as WaterTemperatureRepository).remoteDataSource as c
            remoteDataSource.o(argument as String)
        }
    }
}
