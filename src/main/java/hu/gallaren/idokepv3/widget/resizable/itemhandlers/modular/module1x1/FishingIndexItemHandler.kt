/*
 * Builds and fills the fishing-index tile of the resizable widget. load creates the tile's
 * RemoteViews on a background dispatcher, and bindViews then fills those views from the cached
 * city weather, setting the index image and its label text. When the repository returns null, the
 * views are left as the layout defines them.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.RemoteViews
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokepv3.LayoutResources
import hu.gallaren.idokepv3.ResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FishingIndexItemHandler(
    private val context: Context,
    private val liveRadarRepository: CachedSourceRepository,
) : Module1x1Handler {

    private companion object {}

    override val type = Module1x1Type.FISHING_INDEX

    override suspend fun load(): RemoteViews =
        withContext(Dispatchers.Default) {
            RemoteViews(context.packageName, LayoutResources.widget_resizable_item_fishing_index)
        }

    override suspend fun bindViews(
        views: RemoteViews,
        scale: Float,
        context: Context,
        resources: Resources
    ) {
        // A null result skips all binding below, so the tile keeps its layout defaults.
        val data = liveRadarRepository.collectCityWeather()
        if(data != null) {
            val fishingIndex = data.fishIndex
            views.setImageViewResource(ResourceIds.image_fishing, fishingIndex.imageResource)

            // The label size scales linearly from a 12dp base. For example, a scale of 1.5 gives
            // 18dp.
            views.setTextViewTextSize(ResourceIds.text_fishing, TypedValue.COMPLEX_UNIT_DIP, 12f * scale)
            views.setTextViewText(ResourceIds.text_fishing, resources.getString(fishingIndex.textResource))
        }
    }
}
