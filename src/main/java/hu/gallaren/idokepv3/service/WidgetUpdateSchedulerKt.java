/*
 * Schedules UpdaterWorker as unique work named "Widget update worker" and passes the force flag to
 * the worker as "force_update" input data.
 */
package hu.gallaren.idokepv3.service;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class WidgetUpdateSchedulerKt {
    public static final void enqueueWidgetUpdate(Context context, boolean z) {
        ExistingWorkPolicy existingWorkPolicy;
        Data data = new Data.Builder().putBoolean("force_update", z).build();
        WorkManager instance = WorkManager.getInstance(context);
        // A forced update is appended after pending work with that name, or replaces finished
        // work. An unforced one is dropped while work with that name is still pending (KEEP).
        if (z) {
            existingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE;
        } else {
            existingWorkPolicy = ExistingWorkPolicy.KEEP;
        }
        instance.enqueueUniqueWork("Widget update worker", existingWorkPolicy, new OneTimeWorkRequest.Builder(UpdaterWorker.class).setInputData(data).build());
    }
}
