/*
 * Refreshes widgets, location data, push registration and the weather notification in a fixed
 * order. The widget alarm is rescheduled first, then widgets are redrawn, location is refreshed,
 * widget data is updated and redrawn, push registration is queued if stale, and the notification
 * is updated. After the first redraw, any failing step ends the job with Result.failure: an
 * IllegalArgumentException is reported, while other exceptions trigger a widget redraw instead.
 * The top-level isPushDelayed gates the push step on a stored time limit.
 */
package hu.gallaren.idokepv3.service

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import hu.gallaren.idokepv3.utils.ErrorReporter
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.location.LocationLoader
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.push.PushRepository
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.notification.WeatherNotifier
import hu.gallaren.idokepv3.widget.WidgetAlarmScheduler
import hu.gallaren.idokepv3.widget.WidgetUpdater
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.ensureActive

class UpdaterWorker(
    context: Context,
    params: WorkerParameters,
    private val widgetUpdater: WidgetUpdater,
    private val localNotificationManager: WeatherNotifier,
    private val selectedLocationHandler: SelectedLocationHandler,
    private val locationRepository: LocationLoader,
    private val crashlyticsLogger: ErrorReporter,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Scheduled before any step that can fail, so the alarm is renewed even when the job later
        // returns failure.
        WidgetAlarmScheduler.updateWidgetAlarm(applicationContext)
        try {
            widgetUpdater.refreshWidgets()
        } catch (exception: Exception) {
            // Rethrows if the worker was stopped, so cancellation is not swallowed like an
            // ordinary error; otherwise a failed first redraw is only reported and the job goes
            // on.
            coroutineContext.ensureActive()
            crashlyticsLogger.report(exception)
        }
        // The cast throws ClassCastException for any other LocationLoader, which the generic
        // branch turns into failure.
        try {
            (locationRepository as LocationRepositoryImpl).refreshLocation()
        } catch (exception: IllegalArgumentException) {
            crashlyticsLogger.report(exception)
            return Result.failure()
        } catch (exception: Exception) {
            coroutineContext.ensureActive()
            widgetUpdater.refreshWidgets()
            return Result.failure()
        }
        try {
            // Defaults to false when the request carries no such key.
            val force = inputData.getBoolean("force_update", false)
            widgetUpdater.updateWidgets(force)
        } catch (exception: IllegalArgumentException) {
            crashlyticsLogger.report(exception)
            return Result.failure()
        } catch (exception: Exception) {
            coroutineContext.ensureActive()
            widgetUpdater.refreshWidgets()
            return Result.failure()
        }
        try {
            widgetUpdater.refreshWidgets()
        } catch (exception: IllegalArgumentException) {
            crashlyticsLogger.report(exception)
            return Result.failure()
        } catch (exception: Exception) {
            coroutineContext.ensureActive()
            widgetUpdater.refreshWidgets()
            return Result.failure()
        }
        try {
            // With no stored limit the default 0 lets any current time pass, so the staleness
            // check runs.
            if (isPushDelayed()) {
                registerPushIfStale()
            }
        } catch (exception: IllegalArgumentException) {
            crashlyticsLogger.report(exception)
            return Result.failure()
        } catch (exception: Exception) {
            coroutineContext.ensureActive()
            widgetUpdater.refreshWidgets()
            return Result.failure()
        }
        try {
            localNotificationManager.updateNotification(false, null)
        } catch (exception: IllegalArgumentException) {
            crashlyticsLogger.report(exception)
            return Result.failure()
        } catch (exception: Exception) {
            coroutineContext.ensureActive()
            widgetUpdater.refreshWidgets()
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * Enqueues PushRegistrationWorker when the selected city differs from the stored last city,
     * the stored token is null or empty, or the last refresh is over a day old. A missing refresh
     * time defaults to 0 and so always counts as expired. Example: a refresh 25 hours ago gives
     * 90,000,000 ms > 86,400,000 ms, so registration is queued.
     */
    private suspend fun registerPushIfStale() {
        val idokepLocation = selectedLocationHandler.getSelectedLocationSync()

        val cityNameChanged = idokepLocation.mCityName != IdokepPreferences.INSTANCE.mPrefs
            .getString("last-city-name", null)
        val tokenMissing = TextUtils.isEmpty(
            IdokepPreferences.INSTANCE.mPrefs.getString("last-token", null)
        )
        val lastRefreshExpired = System.currentTimeMillis() -
            IdokepPreferences.INSTANCE.mPrefs.getLong("last-push-refresh", 0L) >
            1.days.inWholeMilliseconds

        if (cityNameChanged || tokenMissing || lastRefreshExpired) {
            PushRegistrationWorker.enqueue(applicationContext as IdokepApplication)
        }
    }

}

/**
 * True once the clock passes the limit stored under the key built from PushRepository's simple
 * class name; e.g. limit 1,000 and now 1,500 gives true.
 */
private fun isPushDelayed(): Boolean {
    return System.currentTimeMillis() > IdokepPreferences.INSTANCE.mPrefs.getLong(
        "error_time_limit" + PushRepository::class.java.simpleName,
        0L
    )
}
