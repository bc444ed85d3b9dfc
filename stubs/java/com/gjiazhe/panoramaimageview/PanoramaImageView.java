// Stand-in for PanoramaImageView (not served here): an image wider than the view, scrolled sideways by the gyroscope.
package com.gjiazhe.panoramaimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PanoramaImageView extends AppCompatImageView {
    private float progress;

    public PanoramaImageView(Context context) {
        this(context, null);
    }

    public PanoramaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setGyroscopeObserver(a observer) {
        if (observer != null) {
            observer.addView(this);
        }
    }

    /** -1 shows the left edge of the image, 1 the right edge. */
    void updateProgress(float value) {
        progress = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null || getHeight() == 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        float scale = (float) getHeight() / drawable.getIntrinsicHeight();
        // This stub scrolls only sideways; the library also scrolls an image taller than the view
        // up and down.
        float overflow = Math.max(0, drawable.getIntrinsicWidth() * scale - getWidth());
        canvas.save();
        canvas.translate(-overflow / 2 * (1 + progress), 0);
        canvas.scale(scale, scale);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
