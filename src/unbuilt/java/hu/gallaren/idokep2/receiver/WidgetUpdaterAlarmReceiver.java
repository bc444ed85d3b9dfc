/*
 * Starts an UpdaterService run with refreshData false for each broadcast it receives, so that run
 * may use cached data and keeps to network restrictions.
 */
package hu.gallaren.idokep2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hu.gallaren.idokep2.service.UpdaterService;

public class WidgetUpdaterAlarmReceiver extends BroadcastReceiver {
    public WidgetUpdaterAlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(UpdaterService.createUpdateIntent(context, false));
    }
}
