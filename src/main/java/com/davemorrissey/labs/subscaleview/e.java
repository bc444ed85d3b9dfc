package com.davemorrissey.labs.subscaleview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import hu.gallaren.idokepv3.maps.TemperatureMapOverlay;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

/**
 * Tap listener of the map image view (kind 1): a confirmed single tap is handed to the strategy's
 * drawAt with the tapped point in image coordinates.
 */
public final class e extends GestureDetector.SimpleOnGestureListener {
    public final IdokepSubsamplingScaleImageView view;
    public final byte kind;

    public e(IdokepSubsamplingScaleImageView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (view.isReady() && view.strategy instanceof TemperatureMapOverlay) {
            ((TemperatureMapOverlay) view.strategy).drawAt(view.viewToSourceCoord(event.getX(), event.getY()), view);
            return true;
        }
        return false;
    }
}
