/*
 * TimerTask for the webcam slideshow. Each tick posts work to the fragment activity's UI thread,
 * and that work holds this task, so it can use the two index fields. WebcamFragment writes
 * selectedIndex when the user picks a frame.
 */
package hu.gallaren.idokepv3.fragment;

import java.util.TimerTask;

public final class WebcamSlideTimerTask extends TimerTask {
    public final WebcamFragment fragment;
    public int pendingIndex;
    public int selectedIndex;

    public WebcamSlideTimerTask(WebcamFragment webcamFragment) {
        this.fragment = webcamFragment;
    }

    @Override
    public final void run() {
        // Timer threads must not touch views, so every tick is handed to the UI thread. The
        // fragment's activity must already be set by onAttach.
        this.fragment.activity.runOnUiThread(new com.google.android.exoplayer2.mediacodec.e(this, (byte) 23));
    }
}
