/*
 * Turns each LocalWeatherWithAlert emitted upstream into a LocalWeather for the wrapped collector.
 * Each value is cast, then mapped on Dispatchers.Default by LocalWeatherMapper2 with the alert
 * mapper taken from the repository, and the result is emitted downstream. The mode fixed at
 * construction decides whether nulls are accepted.
 */
package hu.gallaren.idokep.data.repository.localWeather

import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithAlert
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokep.data.repository.localWeather.mapper.LocalWeatherAlertMapper
import hu.gallaren.idokep.data.repository.localWeather.mapper.LocalWeatherMapper2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class LocalWeatherFlow : FlowCollector<Any?> {
    private val source: FlowCollector<LocalWeather?>
    private val repository: CachedSourceRepository

    // 0 maps every value; any other mode passes null values on as null
    private val mode: Byte

    constructor(
        collector: FlowCollector<LocalWeather?>,
        cachedSourceRepository: CachedSourceRepository,
        mode: Byte
    ) {
        this.source = collector
        this.repository = cachedSourceRepository
        this.mode = mode
    }

    override suspend fun emit(value: Any?): Unit {
        // In mode 0 a null value fails the non-null cast and throws instead of being forwarded,
        // while any other byte value takes the nullable branch.
        when (mode.toInt()) {
            0 -> {
                val model = value as LocalWeatherWithAlert
                // The repository's mapper slot must hold a LocalWeatherAlertMapper, otherwise this cast throws.
                val mapper = repository.liveRadarApi as LocalWeatherAlertMapper
                // withContext returns to the caller's context after mapping, so the downstream
                // emit runs where this emit was called, not on Default.
                return this.source.emit(withContext(
                    Dispatchers.Default,
                    { LocalWeatherMapper2(model, mapper)() }
                ))
            }
            else -> {
                val model = value as LocalWeatherWithAlert?
                if (model == null) {
                    return this.source.emit(null)
                }
                val mapper = repository.liveRadarApi as LocalWeatherAlertMapper
                return this.source.emit(withContext(
                    Dispatchers.Default,
                    { LocalWeatherMapper2(model, mapper)() }
                ))
            }
        }
    }
}
