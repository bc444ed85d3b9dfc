/*
 * Observer of a WorkManager WorkInfo that mirrors a background upload into the cognition adapter's
 * creator item. While the work is enqueued or running, it sets the uploading flag and the progress
 * reported by the worker. On success it clears both and runs the same confirmation steps as a
 * completed cognition send. On failure it clears both and shows the worker's error message or a
 * default text. Each update rebinds adapter position 0, and a null WorkInfo is ignored.
 */
package hu.gallaren.idokepv3.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.CognitionAdapter;
import hu.gallaren.idokepv3.adapter.cognition.CreatorItem;
import hu.gallaren.idokepv3.event.MapNavigationEvent;

public final class CognitionWorkObserver implements Observer {
    public final CognitionFragment fragment;

    public CognitionWorkObserver(CognitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo info = (WorkInfo) obj;
        if (info != null) {
            // BLOCKED and CANCELLED have no case, so those states leave the creator item
            // unchanged.
            switch (info.getState()) {
                case RUNNING:
                case ENQUEUED:
                    // A missing PROGRESS key reads as 0, so a job that is only enqueued shows 0
                    // until the worker reports progress.
                    int progress = info.getProgress().getInt("PROGRESS", 0);
                    CognitionFragment fragmentCognition0 = this.fragment;
                    CognitionAdapter adapter0 = fragmentCognition0.cognitionAdapter;
                    CreatorItem creatorItem0 = adapter0.creatorItem;
                    creatorItem0.uploading = true;
                    creatorItem0.uploadProgress = progress;
                    adapter0.notifyItemChanged(0);
                    break;
                case SUCCEEDED:
                    CognitionFragment fragmentCognition1 = this.fragment;
                    CognitionAdapter adapter1 = fragmentCognition1.cognitionAdapter;
                    CreatorItem creatorItem1 = adapter1.creatorItem;
                    creatorItem1.uploading = false;
                    creatorItem1.uploadProgress = 0;
                    adapter1.notifyItemChanged(0);
                    // The confirmation steps match the direct send path: a snackbar, then a
                    // creator reset, analytics, a state refresh and a map navigation event.
                    View view = fragmentCognition1.getView();
                    com.google.android.material.snackbar.Snackbar.make(view, view.getResources().getText(StringResources.cognition_sending_success), com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
                    fragmentCognition1.cognitionAdapter.resetCreator();
                    fragmentCognition1.sendCognitionAnalytics();
                    fragmentCognition1.refreshCognitionState();
                    IdokepApplication.getEventBus().post(new MapNavigationEvent(1));
                    break;
                case FAILED:
                    CognitionFragment fragmentCognition2 = this.fragment;
                    CognitionAdapter adapter2 = fragmentCognition2.cognitionAdapter;
                    CreatorItem creatorItem2 = adapter2.creatorItem;
                    creatorItem2.uploading = false;
                    creatorItem2.uploadProgress = 0;
                    adapter2.notifyItemChanged(0);
                    // ERROR_MESSAGE comes from the work's output data. When the worker did not set
                    // it, the generic upload error string is shown instead.
                    String message = info.getOutputData().getString("ERROR_MESSAGE");
                    if (message == null) {
                        Toast.makeText(fragmentCognition2.requireContext(), StringResources.error_video_upload, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(fragmentCognition2.requireContext(), message, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }
}
