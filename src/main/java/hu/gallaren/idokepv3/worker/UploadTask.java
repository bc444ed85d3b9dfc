package hu.gallaren.idokepv3.worker;

import androidx.work.Data;

import hu.gallaren.idokepv3.R;

/**
 * Pairs an id array with its worker; the array is stored as given, not copied.
 */
public final class UploadTask {
    public final int[] ids;
    public final UploadWorker worker;

    public UploadTask(int[] ids, UploadWorker worker) {
        this.ids = ids;
        this.worker = worker;
    }

    /**
     * The upload's progress listener, called on the main thread after each write: a new whole
     * percentage (ids[0] keeps the last one) goes to the foreground notification and the work
     * progress, as the worker does for 0.
     */
    public void onProgress(long bytesWritten, long totalBytes) {
        int percent = (int) (bytesWritten * 100 / totalBytes);
        if (percent != ids[0]) {
            ids[0] = percent;
            worker.setForegroundAsync(worker.createForegroundInfo(
                    worker.getApplicationContext().getString(R.string.video_upload_status, String.valueOf(percent))));
            worker.setProgressAsync(new Data.Builder().putInt("PROGRESS", percent).build());
        }
    }
}
