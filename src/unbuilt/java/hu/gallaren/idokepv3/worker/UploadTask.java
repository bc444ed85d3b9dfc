package hu.gallaren.idokepv3.worker;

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
}
