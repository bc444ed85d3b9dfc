package hu.gallaren.idokepv3.widget.resizable.itemhandlers

import android.content.Context
import android.content.res.Resources
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.widget.resizable.ResizableContentLoader
import hu.gallaren.idokepv3.widget.resizable.ResizableRemoteViews

/**
 * The resizable widget's temperature: the selected place's current temperature from the local
 * weather, in the sized layout's temperature view (e.g. "21°").
 */
class TemperatureWidgetUpdater(
    private val liveRadarRepository: CachedSourceRepository,
    private val preferences: IdokepPreferences,
) : ResizableContentLoader {
    override suspend fun load(
        views: ResizableRemoteViews,
        context: Context,
        resources: Resources
    ) {
        // Without city weather nothing is set, so the view keeps whatever it showed before.
        liveRadarRepository.collectCityWeather()?.apply {
            views.largeViews.setTextViewText(R.id.temperature_text, "$temperature${resources.getString(R.string.degree)}")
        }
    }
}
