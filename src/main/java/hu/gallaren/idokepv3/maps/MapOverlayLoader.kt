/*
 * Fetches one tile's overlay items from the manager's data source and rebuilds the manager's
 * cache, grouping the items into one c instance per key. The mapType picks temperature items keyed
 * by temperature, or sky items keyed by sky code. Each group's two drawables come from the icon of
 * its first item. Every item's marker is added to its group's j list, followed by a call to k. All
 * groups are then passed to setOverlays.
 */
package hu.gallaren.idokepv3.maps

import android.graphics.drawable.BitmapDrawable
import hu.gallaren.idokep.data.repository.mapOverlay.OverlayLoadLambda
import org.osmdroid.views.overlay.c
import java.util.ArrayList

class MapOverlayLoader(
    val controller: MapOverlayManager,
    val zoomLevel: Int,
    val tileX: Int,
    val tileY: Int,
    val size: Int,
    val mapType: Byte
) {

    suspend fun load() {
        val heatmaps = controller.cache
        // 0 loads the temperature overlay, anything else the sky code overlay
        if (mapType.toInt() == 0) {
            try {
                val items = OverlayLoadLambda.loadTemperatureOverlay(controller.dataSource, zoomLevel, tileX, tileY, size)
                // Without a map view there are no resources for the drawables, so the load stops
                // before touching the cache.
                val mapView = controller.mapView
                    ?: return

                // The cache is cleared only after a successful fetch, so a failed fetch leaves the
                // previous groups in place.
                heatmaps.clear()
                for (i in items) {
                    if (!heatmaps.containsKey(i.temperature)) {
                        // Example: items with temperatures 5, 5 and 7 give two groups, and the 5
                        // group uses the first 5 item's icon for both drawables.
                        heatmaps[i.temperature] = c(
                            ArrayList(),
                            BitmapDrawable(mapView.resources, i.icon),
                            BitmapDrawable(mapView.resources, i.icon),
                            controller,
                            mapView.context
                        )
                    }

                    val heatmap = heatmaps[i.temperature]
                    heatmap?.apply {
                        j.add(HeatMapOverlayMarker(i.title, HeatMapOverlayItem(i)))
                        k()
                    }
                }

                controller.setOverlays(heatmaps.values.toList())
            } catch (e: Throwable) {
                // failures while loading are ignored
            }
        } else {
            try {
                val items = OverlayLoadLambda.loadSkyOverlay(controller.dataSource, zoomLevel, tileX, tileY, size)
                val mapView = controller.mapView
                    ?: return

                heatmaps.clear()
                for (i in items) {
                    val code = i.skyCode.getCode()
                    if (!heatmaps.containsKey(code)) {
                        heatmaps[code] = c(
                            ArrayList(),
                            BitmapDrawable(mapView.resources, i.icon),
                            BitmapDrawable(mapView.resources, i.icon),
                            controller,
                            mapView.context
                        )
                    }

                    heatmaps[i.skyCode.getCode()]!!.apply {
                        j.add(SkyMapMarker(SkyMapOverlayItem(i)))
                        k()
                    }
                }

                controller.setOverlays(heatmaps.values.toList())
            } catch (e: Throwable) {
                // failures while loading are ignored
            }
        }
    }
}
