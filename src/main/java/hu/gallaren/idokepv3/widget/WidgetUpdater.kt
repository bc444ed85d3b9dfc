/*
 * Holds the dependencies shared by the widget refresh job and the per-kind widget updaters, and
 * runs both on Dispatchers.Default. refreshWidgets only refreshes data and never forces it, while
 * updateWidgets refreshes and then redraws the big, small, large and resizable widgets in that
 * order.
 */
package hu.gallaren.idokepv3.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.appcompat.widget.y
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokepv3.widget.analytics.WidgetAnalytics
import hu.gallaren.idokepv3.widget.big.BigWidgetUpdateLambda
import hu.gallaren.idokepv3.widget.large.LargeWidgetUpdater
import hu.gallaren.idokepv3.widget.resizable.ResizableWidgetUpdater
import hu.gallaren.idokepv3.widget.small.SmallWidgetUpdateJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdater(
    val liveRadarRepository: CachedSourceRepository,
    val context: Context,
    val appWidgetManager: AppWidgetManager,
    val preferences: IdokepPreferences,
    val layoutHelper: y,
    val weatherRepository: WeatherRepository,
    val resizableState: ResizableWidgetUpdater,
    val persistence: LargeWidgetUpdater,
    val stateHelper: y,
    val analytics: WidgetAnalytics
) : WidgetCallbacks {
    suspend fun refreshWidgets() = withContext(Dispatchers.Default) { refreshWidgetJob(this@WidgetUpdater, false) }

    /** Refreshes the data (forced when asked) and redraws every kind of placed widget. */
    suspend fun updateWidgets(force: Boolean) = withContext(Dispatchers.Default) {
        // The redraws run after refreshWidgetJob returns, even when it returned early because no
        // widget is placed or the 30-second window had not passed, so a non-forced call can redraw
        // without loading new data.
        refreshWidgetJob(this@WidgetUpdater, force)
        BigWidgetUpdateLambda(layoutHelper).invoke(this)
        SmallWidgetUpdateJob(stateHelper).invoke()
        persistence.update()
        resizableState.update()
    }

    companion object
}
