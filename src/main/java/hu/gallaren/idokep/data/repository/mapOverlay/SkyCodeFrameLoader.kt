/*
 * Converts one sky-code overlay response into a domain item with its scaled sky icon.
 */
package hu.gallaren.idokep.data.repository.mapOverlay

import android.graphics.Bitmap
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.remote.data.mapOverlay.model.SkyMapOverlayItemResponse
import hu.gallaren.idokep.data.repository.mapOverlay.domain.SkyMapOverlayItem
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SkyCodeFrameLoader(
    private val frame: SkyMapOverlayItemResponse,
    private val cache: MapOverlayRenderer
) {
    /**
     * The raw skyCode string both resolves the SkyCodes entry and keys the icon cache. The time is
     * epoch seconds converted to the device's default zone, and rendering runs on
     * Dispatchers.Default.
     */
    suspend fun load() = SkyMapOverlayItem(
        skyCode = SkyCodes.findCode(frame.skyCode),
        latitude = frame.latitude,
        longitude = frame.longitude,
        title = frame.title,
        time = Instant.ofEpochSecond(frame.time).atZone(ZoneId.systemDefault()),
        icon = withContext(Dispatchers.Default) { OverlayBitmapLambda.renderSky(cache, frame.skyCode) }
    )
}
