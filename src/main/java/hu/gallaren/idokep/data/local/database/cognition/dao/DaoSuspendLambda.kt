/*
 * Wraps one database or login call as a no-argument suspend function, with three untyped arguments
 * that are cast according to kind. Kind 0 replaces cognitions and returns that result. Kinds 1 to
 * 4 each call one write method on the matching DAO and yield Unit. Any other kind logs in through
 * the user repository's API. Callers must put value, data and current in the positions each branch
 * casts, or the casts throw ClassCastException.
 */
package hu.gallaren.idokep.data.local.database.cognition.dao

import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDao
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDao
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowcastDao
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastProbabilityEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDao
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationDataEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity
import hu.gallaren.idokep.data.remote.data.user.UserApi
import hu.gallaren.idokep.data.remote.data.user.model.LoginRequest
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl

/**
 * The argument order differs per branch: kind 1 takes the entity from current and the key from
 * data, while kinds 2 to 4 take the entity from data.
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
                // Besides login, this is the only branch whose result is returned; it is the
                // second transaction's result.
                return (value as CognitionDaoImpl).replaceCognitions(
                    data as List<*>,
                    current as String
                )
            }

            1 -> {
                (value as LiveRadarDao).replaceByKey(
                    current as LiveRadarEntity,
                    data as String
                )
            }

            2 -> {
                (value as LocalWeatherDao).insertWithAlerts(
                    data as LocalWeatherEntity,
                    current as List<AlertEntity>
                )
            }

            3 -> {
                (value as NowcastDao).saveNowcast(
                    data as NowCastEntity,
                    current as List<NowCastProbabilityEntity>
                )
            }

            4 -> {
                (value as TemperatureStationDao).insertStationAndReadings(
                    data as TemperatureStationEntity,
                    current as List<TemperatureStationDataEntity>
                )
            }

            else -> {
                // Any kind outside 0..4, negative bytes included, ends up in this branch.
                val userRepository = value as UserRepositoryImpl
                val userDataSource = userRepository.userDataSource
                val username = data as String
                val password = current as String
                // The last saved token is sent with the credentials, and an empty string is sent
                // when none is stored.
                val storedToken: String? = userRepository.userPreferences.mPrefs.getString("last-token", null)
                val lastToken = storedToken ?: ""
                return (userDataSource.a_2 as UserApi).login(
                    LoginRequest(username, password, lastToken)
                )
            }
        }
        // Kinds 1 to 4 discard their DAO call's result and return Unit here.
        return Unit
    }
}
