package hu.gallaren.idokep.data.local.database.story

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationWithData

/**
 * The temperature station query that m3's station task observes (kind 4): the station of one user with its readings, or null.
 */
class QueryBlock(
    private val userName: String,
    private val dao: TemperatureStationDaoImpl,
    private val kind: Byte,
) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare("SELECT * FROM temperature_station WHERE userName = ?")
        try {
            statement.bindText(1, userName)
            val userNameIndex = getColumnIndexOrThrow(statement, "userName")
            val cacheIdIndex = getColumnIndexOrThrow(statement, "cacheId")
            val placeIndex = getColumnIndexOrThrow(statement, "place")
            val fullNameIndex = getColumnIndexOrThrow(statement, "fullName")
            val webpageIndex = getColumnIndexOrThrow(statement, "webpage")
            val cameraRightIndex = getColumnIndexOrThrow(statement, "cameraRight")
            if (!statement.step()) {
                return null
            }
            val station = TemperatureStationEntity(
                statement.getText(userNameIndex), statement.getLong(cacheIdIndex), statement.getText(placeIndex),
                statement.getText(fullNameIndex), statement.getText(webpageIndex), statement.getLong(cameraRightIndex).toInt()
            )
            val readings = ArrayMap<String, MutableList<Any?>>()
            readings[station.userName] = ArrayList()
            dao.__fetchRelationshipdataAsRhineTime(connection, readings)
            return TemperatureStationWithData(station, readings[station.userName]!!)
        } finally {
            statement.close()
        }
    }
}
