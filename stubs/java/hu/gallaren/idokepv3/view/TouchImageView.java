package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokepv3.event.ShowLocationOnMapEvent;

/**
 * Stand-in for the TouchImageView library view (pinch-zoom ImageView, served only outside Maven
 * Central) that the app's map, webcam and image screens use: the image is fitted into the view,
 * pinched to zoom (1x to 4x) and dragged to pan. Only the members the app calls are here.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private float lastX;
    private float lastY;
    private boolean fitImage = true;
    /** Geographic corners of the shown map image (top left, bottom right); null for a photo. */
    public GeoPosition topLeft;
    public GeoPosition bottomRight;
    public boolean showLocation = true;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                float factor = next / zoom;
                zoom = next;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** When true, the next image is fitted into the view at zoom 1; otherwise the zoom is kept. */
    public void setFitImage(boolean fitImage) {
        this.fitImage = fitImage;
    }

    /** Shows a map image whose corners lie at the given geographic positions. */
    public void setImage(Bitmap bitmap, GeoPosition topLeft, GeoPosition bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (fitImage || zoom == 1f) {
            fit();
        }
    }

    public void showLocationStateChanged(ShowLocationOnMapEvent event) {
        showLocation = event.isShow();
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && zoom > 1f && !scaleDetector.isInProgress()) {
            imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyMatrix();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        zoom = 1f;
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    // Keeps the zoomed image over the view: no empty band at an edge while it is larger than the view.
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(bounds);
            float dx = bounds.width() <= getWidth() ? (getWidth() - bounds.width()) / 2 - bounds.left
                    : Math.min(0, -bounds.left) + Math.max(0, getWidth() - bounds.right);
            float dy = bounds.height() <= getHeight() ? (getHeight() - bounds.height()) / 2 - bounds.top
                    : Math.min(0, -bounds.top) + Math.max(0, getHeight() - bounds.bottom);
            imageMatrix.postTranslate(dx, dy);
        }
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(imageMatrix);
    }
}
