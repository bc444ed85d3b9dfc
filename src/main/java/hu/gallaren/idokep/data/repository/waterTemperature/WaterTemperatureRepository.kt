package hu.gallaren.idokep.data.repository.waterTemperature

import com.google.android.material.bottomsheet.c
import hu.gallaren.idokep.data.repository.waterTemperature.model.WaterTemperature
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlin.math.roundToInt

/**
 * The water temperatures of the map: remoteSource is the water temperature API's source (a c of kind 20).
 */
class WaterTemperatureRepository(
    val remoteSource: c,
    handler: com.google.android.material.bottomnavigation.c,
    errorReporter: ErrorReporter,
) {
    /** The stations listed at url, each temperature rounded to whole degrees. */
    suspend fun fetchWaterTemperatures(url: String): List<WaterTemperature> =
        remoteSource.o(url).temperatures.map {
            WaterTemperature(it.waterName, it.temperature.roundToInt(), it.name, it.source, it.latitude, it.longitude,
                it.distance, it.isHungarian)
        }
}
