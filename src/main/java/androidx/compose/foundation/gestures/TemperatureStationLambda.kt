package androidx.compose.foundation.gestures

import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationDataEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationWithData
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationResponse
import java.time.Instant
import java.time.ZoneId

/**
 * Readings with a null temperature are dropped, so the list can be shorter than response.data; a
 * null data list gives an empty station. Epoch seconds map to the system zone, e.g. 0 becomes
 * 1970-01-01T00:00Z in UTC.
 */
internal suspend fun buildTemperatureStation(
    response: TemperatureStationResponse,
    name: String,
    temperatureStationMapper: com.google.android.exoplayer2.extractor.n,
    timestamp: Long
) = buildList {
    for (item in response.data.orEmpty()) item.temperature?.let { data ->
        TemperatureStationDataEntity(
            id = 0L,
            userName = name,
            time = Instant.ofEpochSecond(item.timestamp).atZone(ZoneId.systemDefault()),
            temperature = data.toFloat()
        )
    }?.let { add(it) }
}.also { temperatureStationDataList ->
    if (name == (temperatureStationMapper.b as IdokepPreferences).getUserName()) {
        // skipped when there is no data point
        temperatureStationDataList.maxByOrNull { it.time }?.let { latest ->
            (temperatureStationMapper.c as com.google.android.material.bottomsheet.c).f(latest.time.plusDays(1))
        }
    }
}.let { temperatureStationDataList ->
    TemperatureStationWithData(
        TemperatureStationEntity(
            userName = name,
            cacheId = timestamp,
            place = response.place,
            fullName = response.fullName,
            webpage = response.webpage,
            cameraRight = response.cameraRight,
        ),
        temperatureStationDataList.sortedBy { it.time }
    )
}
