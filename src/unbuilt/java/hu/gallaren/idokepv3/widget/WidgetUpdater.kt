package hu.gallaren.idokepv3.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.appcompat.widget.y
import com.google.firebase.crashlytics.internal.persistence.c
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokepv3.widget.analytics.WidgetAnalytics
import hu.gallaren.idokepv3.widget.resizable.ResizableWidgetData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdater(
    val liveRadarRepository: CachedSourceRepository,
    val context: Context,
    val appWidgetManager: AppWidgetManager,
    val preferences: IdokepPreferences,
    val layoutHelper: y,
    val weatherRepository: WeatherRepository,
    val resizableState: ResizableWidgetData,
    val persistence: c,
    val stateHelper: y,
    val analytics: WidgetAnalytics
) : WidgetCallbacks {
    /**
     * This is always a non-forced refresh, so it returns early within 30 seconds of the stored
     * refresh time or when no widget is placed. The work runs on Dispatchers.Default whatever the
     * caller's dispatcher.
     */
    suspend fun refreshWidgets() = withContext(Dispatchers.Default) { refreshWidgetJob(this@WidgetUpdater, false) }

    companion object
}
