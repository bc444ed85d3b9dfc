package hu.gallaren.idokep.data.local.database.cognition.dao

import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDaoImpl
import hu.gallaren.idokep.data.local.database.liveradar.dao.saveLiveRadar
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDaoImpl
import hu.gallaren.idokep.data.local.database.localWeather.dao.saveLocalWeather
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastDaoImpl
import hu.gallaren.idokep.data.local.database.nowcast.dao.saveNowCast
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.saveTemperatureStations
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity
import hu.gallaren.idokep.data.remote.data.user.UserApi
import hu.gallaren.idokep.data.remote.data.user.model.LoginRequest
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl

/**
 * Wraps one DAO save or a login as a suspend block. What value, data and current hold depends on
 * kind, and a mismatched pairing throws ClassCastException.
 */
class DaoSuspendLambda(
    val value: Any?,
    val data: Any?,
    val current: Any?,
    // Selects which DAO or repository call this block runs
    val kind: Byte,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                return (value as CognitionDaoImpl).replaceCognitions(
                    current as List<*>,
                    data as String
                )
            }

            // Here current holds the entity and data the String, the reverse of kinds 2 to 4.
            1 -> {
                (value as LiveRadarDaoImpl).saveLiveRadar(
                    current as LiveRadarEntity,
                    data as String
                )
            }

            2 -> {
                (value as LocalWeatherDaoImpl).saveLocalWeather(
                    data as LocalWeatherEntity,
                    current as List<*>
                )
            }

            3 -> {
                (value as NowCastDaoImpl).saveNowCast(
                    data as NowCastEntity,
                    current as List<*>
                )
            }

            4 -> {
                (value as TemperatureStationDaoImpl).saveTemperatureStations(
                    data as TemperatureStationEntity,
                    current as List<*>
                )
            }

            else -> {
                // Every kind other than 0 to 4 is treated as a login, with data as the username
                // and current as the password.
                val userRepository = value as UserRepositoryImpl
                val userDataSource = userRepository.userDataSource
                val username = data as String
                val password = current as String
                val storedToken: String? = userRepository.userPreferences.mPrefs.getString("last-token", null)
                // A missing stored token is sent as an empty string, so LoginRequest never
                // receives null.
                val lastToken = storedToken ?: ""
                return (userDataSource.a_2 as UserApi).login(
                    LoginRequest(username, password, lastToken)
                )
            }
        }
        // Kinds 1 to 4 return Unit rather than the save call's result.
        return Unit
    }
}
