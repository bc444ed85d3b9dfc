/*
 * Converts one temperature overlay response into a domain item and renders its marker icon through
 * the shared renderer cache.
 */
package hu.gallaren.idokep.data.repository.mapOverlay

import hu.gallaren.idokep.data.remote.data.mapOverlay.model.TemperatureOverlayItemResponse
import hu.gallaren.idokep.data.repository.mapOverlay.domain.TemperatureOverlayItem
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RadarFrameLoader(
    private val frame: TemperatureOverlayItemResponse,
    private val cache: MapOverlayRenderer
) {
    /**
     * Epoch seconds become a time in the device's zone: 0 is 1970-01-01 00:00 UTC shifted to the
     * local zone. The icon is rendered on Dispatchers.Default.
     */
    suspend fun load() = TemperatureOverlayItem(
        temperature = frame.temperature,
        latitude = frame.latitude,
        longitude = frame.longitude,
        title = frame.title,
        time = Instant.ofEpochSecond(frame.time).atZone(ZoneId.systemDefault()),
        icon = withContext(Dispatchers.Default) { OverlayBitmapLambda.renderTemperature(cache, frame.temperature) }
    )
}
