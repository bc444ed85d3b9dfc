/*
 * Queues one run of PushRegistrationWorker through WorkManager, held back until a network
 * connection exists.
 */
package hu.gallaren.idokepv3.service;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class PushRegistrationSchedulerKt {
    public static final void enqueuePushRegistration(Context context) {
        // Plain enqueue, not unique work, so each call adds another request.
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(PushRegistrationWorker.class).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build());
    }
}
