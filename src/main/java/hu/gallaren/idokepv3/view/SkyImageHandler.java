package hu.gallaren.idokepv3.view;

import android.os.Handler;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.AnimationTickEvent;

/**
 * Animation clock of the map image view: every delayMillis it posts an AnimationTickEvent, which
 * steps the overlays' frames, and redraws the view.
 */
public final class SkyImageHandler implements Runnable {
    public final int delayMillis;
    public final Handler handler;
    public final IdokepSubsamplingScaleImageView view;

    public SkyImageHandler(int delayMillis, Handler handler, IdokepSubsamplingScaleImageView view) {
        this.delayMillis = delayMillis;
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void run() {
        IdokepApplication.getEventBus().post(new AnimationTickEvent());
        view.invalidate();
        handler.postDelayed(this, delayMillis);
    }
}
