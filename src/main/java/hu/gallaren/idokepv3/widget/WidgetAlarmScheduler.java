/*
 * Schedules or cancels a single alarm that broadcasts to WidgetAlarmReceiver, depending on whether
 * a widget from the four listed providers is placed. updateWidgetAlarm checks widgetProviders in
 * order. At the first provider with at least one widget id, it sets an inexact alarm for the next
 * minute 1 or 31 of the hour. If no provider has widgets, or AppWidgetManager is unavailable, it
 * cancels the alarm instead. Both paths build an equal PendingIntent, so the cancel matches what
 * was scheduled.
 */
package hu.gallaren.idokepv3.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import hu.gallaren.idokepv3.receiver.BigWidgetProvider;
import hu.gallaren.idokepv3.receiver.LargeWidgetProvider;
import hu.gallaren.idokepv3.receiver.ResizableWidgetProvider;
import hu.gallaren.idokepv3.receiver.SmallWidgetProvider;
import hu.gallaren.idokepv3.receiver.WidgetAlarmReceiver;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class WidgetAlarmScheduler {
    /**
     * The alarm may fire anywhere in this span after its target time, which lets the system batch
     * it with other alarms.
     */
    public static final long ALARM_WINDOW;
    /**
     * The order only decides which provider is checked first, since one provider with widgets is
     * enough to schedule.
     */
    public static final List widgetProviders;

    static {
        ALARM_WINDOW = TimeUnit.MINUTES.toMillis(10);
        widgetProviders = kotlin.collections.CollectionsKt.listOf(new Class[]{SmallWidgetProvider.class, BigWidgetProvider.class, LargeWidgetProvider.class, ResizableWidgetProvider.class});
    }

    public static final void updateWidgetAlarm(Context context) {
        try {
            Context applicationContext = context.getApplicationContext();
            AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(AlarmManager.class);
            // Without an AlarmManager nothing can be scheduled or cancelled, so the call ends
            // here.
            if (alarmManager == null) {
                return;
            }
            AppWidgetManager instance = AppWidgetManager.getInstance(applicationContext);
            if (instance != null) {
                Iterable providers = widgetProviders;
                if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
                    for (Class type : (Iterable<Class>) providers) {
                        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(applicationContext, (Class<?>) type));
                        // The test is true only when the id array is non-empty.
                        if (appWidgetIds != null && ((appWidgetIds.length == 0 ? 1 : 0) ^ 1) == 1) {
                            // Next half-hour boundary plus one minute
                            ZonedDateTime now = ZonedDateTime.now();
                            now.getClass();
                            // At 10:17, truncation gives 10:00, (17 / 30) * 30 adds 0, and the
                            // extra minute gives 10:01. At 10:45 the same steps give 10:31.
                            ZonedDateTime withNano = now.truncatedTo(ChronoUnit.HOURS).plusMinutes((now.getMinute() / 30) * 30).plusMinutes(1L);
                            // A candidate that is not after now is pushed 30 minutes on: 10:01 at
                            // 10:17 becomes 10:31, and 10:31 at 10:45 becomes 11:01.
                            if (!withNano.isAfter(now)) {
                                withNano = withNano.plusMinutes(30L);
                                withNano.getClass();
                            }
                            long epochMilli = withNano.toInstant().toEpochMilli();
                            long windowMillis = ALARM_WINDOW;
                            Intent intent = new Intent(applicationContext, (Class<?>) WidgetAlarmReceiver.class);
                            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(applicationContext, 4711, intent, 201326592);
                            pendingIntent.getClass();
                            // Type 1 is RTC, so the target is wall-clock epoch time and the alarm
                            // does not wake a sleeping device.
                            alarmManager.setWindow(1, epochMilli, windowMillis, pendingIntent);
                            return;
                        }
                    }
                }
            }
            // Reached when no provider has widgets or AppWidgetManager.getInstance returned null.
            // Any pending alarm is removed here, and an exception on either path is caught and
            // dropped.
            PendingIntent cancelIntent = PendingIntent.getBroadcast(applicationContext, 4711, new Intent(applicationContext, (Class<?>) WidgetAlarmReceiver.class), 201326592);
            cancelIntent.getClass();
            alarmManager.cancel(cancelIntent);
        } catch (Exception ignored) {
        }
    }
}
