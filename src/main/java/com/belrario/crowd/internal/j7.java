package com.belrario.crowd.internal;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the map screen's osm map (kind 1): while a finger is on the map its parents
 * may not take the gesture over, so the map pans instead of the page scrolling.
 */
public final class j7 implements View.OnTouchListener {
    public final byte kind;

    public j7(byte kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
        return false;
    }
}
