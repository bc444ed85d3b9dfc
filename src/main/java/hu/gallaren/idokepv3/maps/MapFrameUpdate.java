package hu.gallaren.idokepv3.maps;

import android.graphics.Bitmap;

/**
 * Hands a downloaded map frame to the maps screen on the main thread: a null bitmap (failed
 * download) shows the error state, any other is shown (fitted on the task's first frame) at the
 * current frame position, and the next run loads the next frame of the region. A frame of a task
 * that was stopped while it downloaded is dropped, as the stopped task itself does nothing.
 */
public final class MapFrameUpdate implements Runnable {
    public final MapImageLoaderTask task;
    public final Bitmap bitmap;
    public final int availableIndices;

    public MapFrameUpdate(MapImageLoaderTask task, Bitmap bitmap, int availableIndices) {
        this.task = task;
        this.bitmap = bitmap;
        this.availableIndices = availableIndices;
    }

    @Override
    public void run() {
        if (task.cancelled) {
            return;
        }
        MapRefreshScheduler owner = task.owner;
        if (bitmap == null) {
            owner.fragment.onImageLoadFailed();
        } else {
            owner.fragment.showMapImage(bitmap, task.firstRun, owner.currentIndex);
            task.firstRun = false;
        }
        owner.currentIndex = (owner.currentIndex + 1) % availableIndices;
    }
}
