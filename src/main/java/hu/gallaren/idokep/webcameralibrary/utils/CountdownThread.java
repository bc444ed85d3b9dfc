package hu.gallaren.idokep.webcameralibrary.utils;

import hu.gallaren.idokep.webcameralibrary.activity.WebcamActivity;

/**
 * Counts down in one-second steps and posts each remaining time to the UI thread. At zero it takes
 * the picture. Clearing running stops the thread without taking it.
 */
public final class CountdownThread extends Thread {

    //<editor-fold desc="FIELDS">
    public long remainingMillis;
    public volatile boolean running;
    public final WebcamActivity activity;
    //</editor-fold>

    public CountdownThread(long remainingMillis, WebcamActivity activity) {
        this.activity = activity;
        running = true;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public void run() {
        while (running) {
            if (remainingMillis <= 0) {
                activity.runOnUiThread(activity::takePicture);
                activity.runOnUiThread(() -> activity.showRemainingTime(0L));
                return;
            }

            // A final copy is needed because the lambda runs later on the UI thread, while
            // remainingMillis keeps changing.
            final long remaining = remainingMillis;
            activity.runOnUiThread(() -> activity.showRemainingTime(remaining));

            try {
                sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // A start that is not a multiple of 1000 ends below zero. For example, 2500 → 1500 →
            // 500 → -500, and the <= 0 check still finishes the loop.
            remainingMillis -= 1000;
        }
    }
}
