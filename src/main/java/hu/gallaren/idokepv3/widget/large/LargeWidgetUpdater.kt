/*
 * Builds one shared RemoteViews for every large widget instance and pushes it to all of them. The
 * widget type comes from a stored preference index, which picks one renderer; that renderer
 * supplies the layout and is applied last. Between those two steps the updater fills the common
 * fields: click actions, city name, last refresh time, and, when the repository returns city
 * weather, the weather text, temperature and sky-code background.
 */
package hu.gallaren.idokepv3.widget.large

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.widget.RemoteViews
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.activity.Launcher
import hu.gallaren.idokepv3.receiver.ForceRefreshIntents
import hu.gallaren.idokepv3.receiver.LargeWidgetProvider
import hu.gallaren.idokepv3.utils.RefreshTimeFormatter
import kotlin.math.min

/**
 * Updates the large weather widgets.
 */
class LargeWidgetUpdater(
    private val context: Context,
    private val resources: Resources,
    private val appWidgetManager: AppWidgetManager,
    private val preferences: SharedPreferences,
    private val renderers: List<LargeWidgetRenderer>,
    private val locationHandler: SelectedLocationHandler,
    private val repository: CachedSourceRepository,
) {
    suspend fun update() {
        // Get all ids
        val thisWidget = ComponentName(context, LargeWidgetProvider::class.java)
        // Returning early when no large widget is placed skips the preference read, the location
        // lookup and the repository call.
        val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        if (allWidgetIds.isEmpty()) {
            return
        }
        // The type is stored as a string holding an index, so toInt throws if the stored text is
        // not numeric.
        val largeTypePreference = checkNotNull(preferences.getString(context.getString(R.string.key_widget_large), context.getString(R.string.default_widget_large)))
        val largeTypeIndex = largeTypePreference.toInt()
        // Only the upper end is clamped: with three entries, a stored index of 7 selects entry 2,
        // the last one.
        val widgetType =
            LargeWidgetType.entries[min(largeTypeIndex, LargeWidgetType.entries.size - 1)]
        // first throws NoSuchElementException if no renderer reports the chosen type.
        val renderer = renderers.first { it.getType() == widgetType }
        // This single view object is filled once and later sent to every widget id.
        val widgetView = RemoteViews(context.packageName, renderer.getLayoutId())

        // Background click event
        val canvasClick = Launcher.createWidgetPendingIntent(context)

        // Force refresh
        val forceRefresh = ForceRefreshIntents.createForceRefreshIntent(context)

        widgetView.setOnClickPendingIntent(
            R.id.img_widget_large_bg, canvasClick
        )
        widgetView.setOnClickPendingIntent(
            R.id.layout_widget_force_refresh,
            forceRefresh
        )

        widgetView.setTextViewText(
            R.id.txt_widget_large_city,
            locationHandler.getSelectedLocationSync().mCityName
        )

        // A missing timestamp is passed to the formatter as -1L.
        widgetView.setTextViewText(
            R.id.txt_widget_large_last_refresh,
            RefreshTimeFormatter.format(
                IdokepPreferences.INSTANCE.mPrefs.getLong("last-refresh", -1L),
                resources
            )
        )


        // When collectCityWeather returns null, the weather text, temperature and background are
        // not set, so the layout's own values remain.
        repository.collectCityWeather()?.let { cityWeatherUi ->
            widgetView.setTextViewText(
                R.id.txt_widget_large_actualweather,
                cityWeatherUi.weatherText
            )
            // The degree string is appended to the temperature, so a temperature of 21 renders as
            // "21" followed by that string.
            widgetView.setTextViewText(
                R.id.txt_widget_large_temperature,
                "${cityWeatherUi.temperature}${resources.getString(R.string.degree)}"
            )

            val skyCode = cityWeatherUi.currentSkyCode
            // -1 when the sky code is unknown
            val backgroundRes = SkyCodes.findCode(skyCode)
                ?.let {
                    // findCode can return an entry whose own code differs from the requested one;
                    // that case uses the alternate background instead of the main one.
                    if (it.getCode() == skyCode) {
                        it.getBackgroundRes()
                    } else {
                        it.getAlternateBackgroundRes()
                    }
                } ?: -1

            widgetView.setImageViewResource(
                R.id.img_widget_large_bg,
                backgroundRes
            )
        }

        // Rendering comes after the shared fields, so the renderer receives the filled view, and
        // any value it sets on the same view ids replaces the earlier one.
        renderer.render(widgetView)

        // Every id receives the same RemoteViews, so all large widgets show identical content.
        for (widgetId in allWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, widgetView);
        }
    }
}
