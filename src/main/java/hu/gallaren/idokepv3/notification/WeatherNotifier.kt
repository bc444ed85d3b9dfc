/*
 * Shows the current temperature, sky condition and selected city in an ongoing notification, and
 * records the week of year of the last check. updateNotification runs on the default dispatcher
 * and checks the show-notification preference unless forced. It then fetches city weather from the
 * live radar repository and passes the sky code and temperature to postNotification.
 * postNotification scales the sky bitmap, builds a pending intent with a dashboard back stack,
 * creates a silent channel on Android O and later, and posts under one fixed ID, so each post
 * replaces the last.
 */
package hu.gallaren.idokepv3.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.graphics.scale
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.common.skycode.SkyCode
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokepv3.DrawableResources
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.activity.DashboardActivity
import hu.gallaren.idokepv3.activity.Launcher
import hu.gallaren.idokepv3.utils.ErrorReporter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets weather info as notification
 */
class WeatherNotifier(private val context: Context,
                      val notificationManager: NotificationManager,
                      private val preferences: IdokepPreferences,
                      private val sharedPreferences: SharedPreferences,
                      private val liveRadarRepository: CachedSourceRepository,
                      errorReporter: ErrorReporter,
                      private val locationHandler: SelectedLocationHandler
)
    : NotificationListener
{
    // The fixed ID makes repeated posts update one notification instead of stacking new ones, and
    // the channel ID must match the channel created in postNotification.
    private companion object {
        private const val NOTIFICATION_ID = 110100
        private const val NOTIFICATION_CHANNEL = "idokep_notification_channel"
    }

    // force skips the user preference; a null lockScreen falls back to the stored lock screen
    // preference, while true or false overrides it for this call only.
    suspend fun updateNotification(
        force: Boolean,
        lockScreen: Boolean?,
    ) {
        withContext(Dispatchers.Default) {
            // Stops here when the user has the notification turned off, unless force is set.
            if (!sharedPreferences.getBoolean(
                    context.getString(StringResources.key_show_weather_notification),
                    false
                ) && !force
            ) {
                return@withContext
            }

            // When this returns null nothing is posted, but the weekly check below still runs.
            val currentWeather = liveRadarRepository.collectCityWeather()
            val showLockScreen = lockScreen ?: sharedPreferences.getBoolean(context.getString(StringResources.key_notification_lockscreen) , false)
            currentWeather?.let { postNotification(it.skyImage, it.temperature, showLockScreen) }
            val week = Calendar.getInstance()[Calendar.WEEK_OF_YEAR]
            // The stored value defaults to -1, so the first run always counts as a new week; after
            // that the block runs once per change of week number.
            if (preferences.mPrefs.getInt("notification-last-check", -1) != week) {
                if (sharedPreferences.getBoolean(context.getString(StringResources.key_show_weather_notification) ,false)) {
                    val showLockScreen = sharedPreferences.getBoolean(context.getString(StringResources.key_notification_lockscreen) , false)
                    val bundle = Bundle().also {
                        if (showLockScreen) it.putBoolean("noti_lock_screen_enabled", true) else it.putBoolean("noti_normal_enabled", true)
                        it.putInt("week", week)
                    }
                }
                // Storing the week keeps this block from running again until the week number
                // changes.
                IdokepPreferences.INSTANCE.setNotificationLastCheck(week)
            }
        }
    }

    private fun postNotification(sky: SkyCode, temperature: Int, lockScreen: Boolean) {
        val skyBitmap = sky.loadBitmap(context)
        // Without a sky bitmap no notification is built or posted at all.
        if (skyBitmap != null) {
            val largeIconWidth: Int = context.resources.getDimension(android.R.dimen.notification_large_icon_width).toInt()
            // Height keeps the aspect ratio: with a 128 px icon width and a 64x48 bitmap, 128 / 64
            // * 48 gives 96; filter false means nearest-neighbour scaling.
            val bitmap = skyBitmap.scale(largeIconWidth, (largeIconWidth.toFloat() / skyBitmap.width * skyBitmap.height).toInt(), false)

            val resultIntent = Launcher.createIntentForTab(
                context,
                0,
                "s-notification",
            )
            // The parent stack makes Back from the opened tab lead to DashboardActivity.
            val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context).apply {
                addParentStack(DashboardActivity::class.java)
                addNextIntent(resultIntent)
            }
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with request
            // code 3; FLAG_IMMUTABLE is added from Android S, which requires a mutability flag.
            val resultPendingIntent = stackBuilder.getPendingIntent(3, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)

            // Channels exist only from O; creating one again with the same ID keeps any settings
            // the user changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mNotificationManager =
                    checkNotNull(context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
                var importance = NotificationManager.IMPORTANCE_LOW
                var mChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL,
                    context.getString(StringResources.channel_local),
                    importance
                )
                // No sound on the channel keeps frequent updates silent.
                mChannel.setSound(null, null)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mNotificationManager.createNotificationChannel(mChannel)
            }
            val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
            // Builds a title such as 12, the degree string, " - " and the sky code's title.
            val temp = temperature.toString() + context.getString(
                StringResources.degree
            ) + " - " + context.getString(SkyCodes.findCode(sky.getCode()).getTitle())
            builder.setLargeIcon(bitmap)
            builder.setShowWhen(false)
            builder.setSmallIcon(DrawableResources.ic_stat_idokep_arculat_logo_large_negativ)
            builder.setContentTitle(temp)
            // Blocks for the selected location; updateNotification calls this on the default
            // dispatcher, not the main thread.
            builder.setContentText(locationHandler.getSelectedLocationBlocking().mCityName)
            builder.setSound(null)
            // No defaults, a zero vibration pattern and alert-once keep updates silent on versions
            // without channels.
            builder.setDefaults(0)
            builder.setOnlyAlertOnce(true)
            builder.setVibrate(longArrayOf(0))
            // Ongoing means the user cannot swipe the notification away.
            builder.setOngoing(true)
            builder.setContentIntent(resultPendingIntent)
            // Public visibility shows the full content on the lock screen; otherwise minimum
            // priority lowers it where the builder priority applies.
            if (lockScreen) {
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_MIN)
            }

            val mNotifyMgr: NotificationManagerCompat = NotificationManagerCompat.from(context)
            // Nothing is posted when the user has disabled notifications for the app.
            if (mNotifyMgr.areNotificationsEnabled()) {
                mNotifyMgr.notify(NOTIFICATION_ID, builder.build())
            }
        }
    }
}
