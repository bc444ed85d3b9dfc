/*
 * Maps a station response into a station row plus one data row per reading. The test checks that
 * the cache id, user name and camera id passed to the mapper reach the station, and that the user
 * id reaches every reading. It also checks WeatherStationValueMapper.formatValue on a fractional
 * value and on null.
 */
package hu.gallaren.idokep.data.repository.weatherStation.mapper

import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationDataResponse
import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeatherStationMapperTest {
    @Test
    fun stationAndEveryReadingAreKeyedByTheStationId() = runBlocking {
        // Two readings, the second with every measurement null, so the mapper has to produce a row
        // for a reading that carries no values.
        val response = WeatherStationResponse(
            "Szeged", "Szeged belváros", "https://station.example", 1, "cam7",
            listOf(
                WeatherStationDataResponse(1000L, 3.5f, 1012f, 180f, 4f, 80f, 0f, 1.2f),
                WeatherStationDataResponse(2000L, null, null, null, null, null, null, null),
            ),
        )
        // The cache id 42 and the user "user1" come from the caller, not from the response.
        val mapped = WeatherStationMapper(WeatherStationValueMapper(RuntimeEnvironment.getApplication().resources), response, 42L, "user1").map()
        assertEquals("user1", mapped.weatherStation.userName)
        assertEquals(42L, mapped.weatherStation.cacheId)
        assertEquals("cam7", mapped.weatherStation.camId)
        // Each reading is tagged with the user id given to the mapper, one entry per reading,
        // including the all-null one.
        assertEquals(listOf("user1", "user1"), mapped.weatherStationData.map { it.userId })
        assertEquals(listOf(1000L, 2000L), mapped.weatherStationData.map { it.timestamp })
        assertEquals(3.5f, mapped.weatherStationData[0].temperature)
        // 3.5 comes out as "4", so formatValue rounds to a whole number with this half rounding
        // up.
        assertEquals("4", WeatherStationValueMapper.formatValue(3.5f))
        // A missing value is shown as "-".
        assertEquals("-", WeatherStationValueMapper.formatValue(null))
    }
}
