/*
 * Alarm receiver that always reschedules the widget alarm first, then enqueues a non-forced widget
 * update, but only while the device is interactive.
 */
package hu.gallaren.idokepv3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import hu.gallaren.idokepv3.service.WidgetUpdateSchedulerKt;
import hu.gallaren.idokepv3.widget.WidgetAlarmScheduler;

public final class WidgetAlarmReceiver extends BroadcastReceiver {

    private static final WidgetAlarmCompanion Companion = new WidgetAlarmCompanion();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Done before the screen check, so the next alarm is set even when this one skips the
        // refresh.
        WidgetAlarmScheduler.updateWidgetAlarm(context);
        // Only refresh while the screen is on; assume it is if the state cannot be read
        boolean isInteractive = true;
        try {
            PowerManager pm = context.getSystemService(PowerManager.class);
            // A null PowerManager keeps the default, so the update still runs.
            boolean isInteractive2 = true;
            if (pm != null) {
                isInteractive2 = pm.isInteractive();
            }
            isInteractive = isInteractive2;
        } catch (Exception ignored) {
        }
        if (isInteractive) {
            try {
                Context applicationContext = context.getApplicationContext();
                // Any failure while enqueueing is swallowed, so the alarm broadcast never ends
                // with an exception.
                WidgetUpdateSchedulerKt.enqueueWidgetUpdate(applicationContext, false);
            } catch (Exception ignored) {
            }
        }
    }
}
