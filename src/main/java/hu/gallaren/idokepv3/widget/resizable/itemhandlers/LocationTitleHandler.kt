/*
 * Fills the widget's city title row. The city name goes into the first title text. When cached
 * city weather is available, the name gets a trailing colon and the weather text fills the second
 * title text. The name is read either from shared preferences or from the selected location,
 * depending on which public constructor built the instance.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.widget.resizable.ResizableContentLoader
import hu.gallaren.idokepv3.widget.resizable.ResizableRemoteViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The key the app stores the last city name under (IdokepPreferences.setLastCityName)
private const val PREF_LOCATION_CITY_NAME = "last-city-name"

/**
 * currentVersion picks the branch in load: 0 reads preferences, and 1 reads the
 * SelectedLocationHandler held as Any in locationHandler. The private constructor's arguments must
 * stay matched to the combination each public constructor passes.
 */
class LocationTitleHandler private constructor(
    private val locationHandler: Any,
    private val preferences: SharedPreferences?,
    private val liveRadarRepository: CachedSourceRepository,
    private val currentVersion: Byte
): ResizableContentLoader {
    // City name taken from the selected location
    constructor(liveRadarRepository: CachedSourceRepository, locationHandler: SelectedLocationHandler) : this(locationHandler, null, liveRadarRepository, 1)
    // City name taken from the shared preferences
    constructor(preferences: SharedPreferences, liveRadarRepository: CachedSourceRepository) : this(preferences, preferences, liveRadarRepository, 0)

    override suspend fun load(
        views: ResizableRemoteViews,
        context: Context,
        resources: Resources
    ) {
        if (currentVersion.toInt() == 0) {
            withContext(Dispatchers.Default) {
                // A missing key yields the "Budapest" default, and the elvis guard keeps cityName
                // non-null even if getString returns null.
                val cityName = preferences!!.getString(PREF_LOCATION_CITY_NAME, "Budapest") ?: ""

                var title: String = cityName
                // Without cached weather, title stays the bare name and the second title text is
                // not touched. With weather, for example, "Budapest" becomes "Budapest:" next to
                // the weather text.
                liveRadarRepository.collectCityWeather()?.apply {
                    title = "$cityName:"
                    views.smallViews.setTextViewText(R.id.text_widget_city_title_2, weatherText)
                }

                views.smallViews.setTextViewText(R.id.text_widget_city_title_1, title)
            }
        } else {
            // This cast holds only for the instance built with a SelectedLocationHandler, since
            // that constructor is the only one passing version 1.
            val locationHandler = locationHandler as SelectedLocationHandler
            val selectedLocation = locationHandler.getSelectedLocationSync()
            var title: String = selectedLocation.mCityName
            liveRadarRepository.collectCityWeather()?.apply {
                title = "$title:"
                views.smallViews.setTextViewText(R.id.text_widget_city_title_2, weatherText)
            }

            views.smallViews.setTextViewText(R.id.text_widget_city_title_1, title)
        }
    }
}
