/*
 * Process-wide holder of a WorkManager job id and a pending CognitionData, with a check of whether
 * that job is still queued or running.
 */
package hu.gallaren.idokepv3.utils;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.backend.pojo.CognitionData;

import java.util.UUID;
import java.util.concurrent.ExecutionException;

public final class WorkStateTracker {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile WorkStateTracker instance;
    public CognitionData pendingRequest;
    /**
     * Null until a caller stores a job id; isRunning treats null as not running.
     */
    public UUID workId;

    public static WorkStateTracker getInstance() {
        if (instance == null) {
            synchronized (WorkStateTracker.class) {
                if (instance == null) {
                    WorkStateTracker workStateTracker = new WorkStateTracker();
                    workStateTracker.workId = null;
                    workStateTracker.pendingRequest = null;
                    instance = workStateTracker;
                }
            }
        }
        return instance;
    }

    public final boolean isRunning() {
        WorkInfo workInfo;
        UUID uuid = this.workId;
        if (uuid == null) {
            return false;
        }
        try {
            // Blocks until WorkManager answers. A failed or interrupted lookup counts as not
            // running.
            workInfo = WorkManager.getInstance(IdokepApplication.instance).getWorkInfoById(uuid).get();
        } catch (ExecutionException | InterruptedException unused) {
            return false;
        }
        // ENQUEUED counts as running too. BLOCKED, SUCCEEDED, FAILED, CANCELLED and an unknown id
        // (null info) give false.
        return workInfo != null && (workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED);
    }
}
