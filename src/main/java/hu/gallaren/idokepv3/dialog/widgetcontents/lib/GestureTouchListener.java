package hu.gallaren.idokepv3.dialog.widgetcontents.lib;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands a view's touches to a gesture detector and leaves them unconsumed, so the view still
 * handles them itself (the map image keeps panning and zooming while its taps are detected).
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final View view;
    public final GestureDetector detector;
    public final byte kind;

    public GestureTouchListener(View view, GestureDetector detector, byte kind) {
        this.view = view;
        this.detector = detector;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
