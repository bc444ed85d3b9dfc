/*
 * Receiver targeted by the PendingIntent that ForceRefreshIntents builds. Each broadcast enqueues
 * a widget update with the flag true, where the other receivers pass false, and the intent's
 * contents are ignored.
 */
package hu.gallaren.idokepv3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hu.gallaren.idokepv3.service.WidgetUpdateSchedulerKt;

public final class ForceRefreshBroadcastReceiver extends BroadcastReceiver {

    public static final ForceRefreshIntents Companion = new ForceRefreshIntents();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Passes the receiver's own context, not the application context.
        WidgetUpdateSchedulerKt.enqueueWidgetUpdate(context, true);
    }
}
