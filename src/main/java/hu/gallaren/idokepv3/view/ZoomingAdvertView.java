package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The zooming advert image: while its row scrolls through the list, the scroll listener sets
 * pinOffset (0 to 1) and the image zooms from its full view towards zoomLevel around the point
 * xPosition, yPosition (fractions of the width and height).
 */
public class ZoomingAdvertView extends AppCompatImageView {
    public float xPosition;
    public float yPosition;
    public float zoomLevel = 1.0f;
    public float pinOffset;

    public ZoomingAdvertView(Context context) {
        super(context);
    }

    public ZoomingAdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float progress = Math.max(0.0f, Math.min(1.0f, pinOffset));
        float scale = 1.0f + (zoomLevel - 1.0f) * progress;
        int save = canvas.save();
        canvas.scale(scale, scale, xPosition * getWidth(), yPosition * getHeight());
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
