/*
 * Reads, through the platform's usage-stats, app-ops and power services, how the system is
 * treating the app and whether the screen is on. initialize must run first, because every query
 * uses appContext and reading it before then throws. Each query fetches its service anew and
 * answers UNKNOWN, false or null when the service is unavailable.
 */
package sdk.network

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.PowerManager
import sdk.data.enums.StandbyBucket

/** How the system treats the app (standby bucket, inactivity) and whether the screen is on. */
@SuppressLint("StaticFieldLeak")
object UsageCollector {
    lateinit var appContext: Context
    lateinit var preferences: AppPreferences

    /**
     * Keeps the application context rather than the caller's, so the singleton does not hold on to
     * an Activity.
     */
    fun initialize(context: Context, preferences: AppPreferences) {
        appContext = context.applicationContext
        this.preferences = preferences
    }

    fun getStandbyBucket(): StandbyBucket {
        val usage = appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
            ?: return StandbyBucket.UNKNOWN
        return StandbyBucket.fromInt(usage.appStandbyBucket)
    }

    fun isAppInactive(): Boolean? {
        val usage = appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager? ?: return null
        return usage.isAppInactive(appContext.packageName)
    }

    /** The user let the app read usage statistics (Settings > Usage access). */
    fun isUsageAccessGranted(): Boolean {
        val appOps = appContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager? ?: return false
        // Only MODE_ALLOWED counts; any other mode, the default one included, gives false.
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), appContext.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }

    /** Milliseconds since the screen last went off (usage events of the past day), or null if unknown. */
    fun getScreenOffSince(): Long? {
        val usage = appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager? ?: return null
        val now = System.currentTimeMillis()
        // The window is the past 86 400 000 ms, one day, so a screen-off older than that yields
        // null.
        val events = usage.queryEvents(now - 24 * 60 * 60 * 1000L, now) ?: return null
        // One event object is refilled by getNextEvent on each pass, so nothing is allocated per
        // event.
        val event = UsageEvents.Event()
        var screenOffAt: Long? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.SCREEN_NON_INTERACTIVE) screenOffAt = event.timeStamp
        }
        // Each match overwrites the previous one, so the last screen-off event returned counts;
        // one at now − 90 000 gives 90 000.
        return screenOffAt?.let { now - it }
    }

    fun isScreenInteractive(): Boolean? =
        (appContext.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.isInteractive
}
