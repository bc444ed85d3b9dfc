/*
 * Sets the widget's sky icon from the current sky code of the cached city weather, using
 * resourceId to choose the large or small image slot.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers

import android.content.Context
import android.content.res.Resources
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.widget.resizable.ResizableContentLoader
import hu.gallaren.idokepv3.widget.resizable.ResizableRemoteViews

class SkyImageHandler(private val liveRadarRepository: CachedSourceRepository, private val resourceId: Byte):
    ResizableContentLoader {
    override suspend fun load(
        views: ResizableRemoteViews,
        context: Context,
        resources: Resources
    ) {
        // With no cached weather nothing is set, and the image keeps whatever resource it already
        // had.
        liveRadarRepository.collectCityWeather()?.apply {
            // Both image ids are set on largeViews. resourceId 0 selects the large image and any
            // other value the small one.
            val imageId = if (resourceId == 0.toByte()) R.id.sky_large_image else R.id.sky_small_image
            views.largeViews.setImageViewResource(imageId, SkyCodes.getLabelRes(currentSkyCode))
        }
    }
}
