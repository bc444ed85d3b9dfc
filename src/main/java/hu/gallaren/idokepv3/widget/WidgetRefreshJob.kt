/*
 * Refreshes the cached radar and weather data behind the home-screen widgets and stores when that
 * data was last updated. It first counts the placed widgets of every WidgetType. It returns early
 * when none are placed, or when the last refresh was under 30 seconds ago and no force was asked.
 * Otherwise it loads both repositories in parallel, reads back their cached timestamps, saves the
 * newer one and reports the update to analytics.
 */
package hu.gallaren.idokepv3.widget

import android.content.ComponentName
import hu.gallaren.idokepv3.receiver.BigWidgetProvider
import hu.gallaren.idokepv3.receiver.LargeWidgetProvider
import hu.gallaren.idokepv3.receiver.ResizableWidgetProvider
import hu.gallaren.idokepv3.receiver.SmallWidgetProvider
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.refreshWidgetJob(
    widget: WidgetUpdater,
    forceRefresh: Boolean
) {
    // The total is summed over all four provider classes, and only whether it is zero matters.
    var widgetCount = 0

    for (widgetType in WidgetType.entries) {
        val componentName =
            when (widgetType) {
                WidgetType.SMALL -> ComponentName(widget.context, SmallWidgetProvider::class.java)
                WidgetType.BIG -> ComponentName(widget.context, BigWidgetProvider::class.java)
                WidgetType.LARGE -> ComponentName(widget.context, LargeWidgetProvider::class.java)
                WidgetType.RESIZABLE ->
                    ComponentName(widget.context, ResizableWidgetProvider::class.java)
            }

        val widgetIds = widget.appWidgetManager.getAppWidgetIds(componentName)
        widgetCount += widgetIds.size
    }

    // No widget
    if (widgetCount == 0) {
        return
    }

    // Skip if refreshed within the last 30 seconds, unless forced
    val timeSinceRefresh =
        System.currentTimeMillis() - widget.preferences.mPrefs.getLong("last-refresh", -1)
    if (timeSinceRefresh < 30000 && !forceRefresh) {
        return
    }

    listOf(
            async {
                try {
                    widget.liveRadarRepository.loadCachedResponse(null, forceRefresh)
                } catch (e: Exception) {
                    // A failed load is swallowed so the other load and the timestamp step still
                    // run, but ensureActive rethrows when the scope was cancelled, so cancellation
                    // is not lost.
                    ensureActive()
                }
            },
            async {
                try {
                    widget.weatherRepository.loadCachedResponse(null, forceRefresh)
                } catch (e: Exception) {
                    ensureActive()
                }
            }
        )
        .awaitAll()

    val latestCachedLiveRadar = widget.liveRadarRepository.loadCachedValue()
    val latestCachedTemperature = widget.weatherRepository.fetchTemperature()

    // This is the later of the two timestamps, or whichever one exists. For example, radar at
    // 10:05 and temperature at 10:02 gives 10:05. It is null only when both are null, and then
    // nothing is stored.
    val lastUpdatedTime: ZonedDateTime? =
        if (latestCachedLiveRadar == null) {
            latestCachedTemperature
        } else {
            if (latestCachedTemperature == null) {
                latestCachedLiveRadar
            } else {
                if (latestCachedLiveRadar <= latestCachedTemperature) {
                    latestCachedTemperature
                } else {
                    latestCachedLiveRadar
                }
            }
        }

    lastUpdatedTime?.toInstant()?.toEpochMilli()?.let { millis ->
        widget.preferences.setLastRefresh(millis)
    }

    withContext(Dispatchers.Default) { widget.analytics.onWidgetUpdated() }
}
