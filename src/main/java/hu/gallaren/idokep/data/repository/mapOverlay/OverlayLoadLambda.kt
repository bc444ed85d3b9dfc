/*
 * Fetches overlay data for a west/south/east/north box through owner's b_3 cast to c and maps the
 * response to response items. A frame loader then turns each response item into a domain item with
 * an icon. The frame loaders share owner's c, cast to MapOverlayRenderer, as their icon cache.
 */
package hu.gallaren.idokep.data.repository.mapOverlay

import com.google.android.material.bottomsheet.c
import com.google.protobuf.j0
import hu.gallaren.idokep.data.remote.data.mapOverlay.skyMapOverlayItemsMapping
import hu.gallaren.idokep.data.remote.data.mapOverlay.temperatureOverlayItemsMapping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object OverlayLoadLambda {
    /**
     * Passes the four bounds unchanged, in order, to l; loadSecond does the same through n.
     */
    suspend fun loadFirst(owner: j0, key: Int, value: Int, statck: Int, error: Int) =
        (owner.b_3 as c).l(key, value, statck, error)
    suspend fun loadSecond(owner: j0, key: Int, value: Int, statck: Int, error: Int) =
        (owner.b_3 as c).n(key, value, statck, error)

    // The overlays of the area with their icons: temperatures (first load) and sky codes (second load).
    suspend fun loadTemperatureOverlay(owner: j0, west: Int, south: Int, east: Int, north: Int) =
        withContext(Dispatchers.Default, temperatureOverlayItemsMapping(loadFirst(owner, west, south, east, north)))
            .map { RadarFrameLoader(it, owner.c as MapOverlayRenderer).load() }
    /**
     * Same pipeline as the temperature load, but SkyCodeFrameLoader builds each item.
     */
    suspend fun loadSkyOverlay(owner: j0, west: Int, south: Int, east: Int, north: Int) =
        withContext(Dispatchers.Default, skyMapOverlayItemsMapping(loadSecond(owner, west, south, east, north)))
            .map { SkyCodeFrameLoader(it, owner.c as MapOverlayRenderer).load() }
}
