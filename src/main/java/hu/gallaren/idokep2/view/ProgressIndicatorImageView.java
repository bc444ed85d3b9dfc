/*
 * Draws an image as a vertical fill gauge. A desaturated copy covers the whole view, and the
 * bottom part of the full-color image, sized by the progress fraction, is painted over it with a
 * white line just above its top edge. setImageResource must run first, since it decodes the bitmap
 * and builds the gray copy and bounds; until then onDraw draws nothing. setProgress stores the
 * fraction and requests a redraw through postInvalidate, so both setters can be called off the UI
 * thread.
 */
package hu.gallaren.idokep2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ProgressIndicatorImageView extends View {

    private Context context;

    private Bitmap source, grayBitmap;

    /**
     * Fraction of the image shown in color, measured up from the bottom: 0 leaves the colored
     * slice empty and 1 covers the whole view.
     */
    private float progress;

    /**
     * The progress rectangles are allocated once and refilled on every draw; sourceBounds and
     * destBounds are created by setImageResource.
     */
    private Rect progressSrc, progressDst, sourceBounds, destBounds;

    private Paint paint;

    public ProgressIndicatorImageView(Context context) {
        super(context);
        initialize(context);
    }

    public ProgressIndicatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ProgressIndicatorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {

        this.context = context;

        this.progress = 0f;

        this.progressSrc = new Rect();
        this.progressDst = new Rect();

        this.paint = new Paint();
        this.paint.setColor(0xFFFFFFFF);
        this.paint.setStrokeWidth(2);
    }

    public void setImageResource(int resourceID) {

        source = BitmapFactory.decodeResource(context.getResources(), resourceID);

        sourceBounds = new Rect();
        destBounds = new Rect();
        sourceBounds.left = 0;
        sourceBounds.top = 0;
        sourceBounds.right = source.getWidth();
        sourceBounds.bottom = source.getHeight();

        // Set up a secondary, desaturated copy of the image.
        grayBitmap = source.copy(Bitmap.Config.RGB_565, true);
        Canvas c = new Canvas(grayBitmap);
        Paint paint2 = new Paint();
        paint2.setAlpha(0x00);
        c.drawPaint(paint2);
        paint2.setAlpha(0xff);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation((float) 0.2); // Reduce color.
        paint2.setColorFilter(new ColorMatrixColorFilter(cm));
        // The copy is drawn onto itself through a saturation matrix of 0.2, which keeps a fifth of
        // each pixel's color.
        c.drawBitmap(grayBitmap, 0, 0, paint2);

        postInvalidate();
    }

    public void setProgress(float p) {
        this.progress = p;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (grayBitmap != null) {
            progressSrc.left = 0;
            progressSrc.right = grayBitmap.getWidth();
            progressSrc.bottom = grayBitmap.getHeight();
            // Example: progress 0.25 on a 200-pixel-high bitmap gives top (int)(200 * 0.75) = 150,
            // so the bottom 50 rows are taken; the destination below is computed the same way from
            // the view height.
            progressSrc.top = (int) (grayBitmap.getHeight() * (1 - progress));

            progressDst.left = 0;
            progressDst.right = getMeasuredWidth();
            progressDst.bottom = getMeasuredHeight();
            progressDst.top = (int) (getMeasuredHeight() * (1 - progress));

            destBounds.left = 0;
            destBounds.top = 0;
            destBounds.right = getMeasuredWidth();
            destBounds.bottom = getMeasuredHeight();

            // The gray image must be drawn first, so that the divider line and the colored slice
            // are painted on top of it.
            canvas.drawBitmap(grayBitmap, sourceBounds, destBounds, null);

            // The divider sits 2 pixels above the colored slice and uses the white 2-pixel stroke
            // set up in initialize.
            canvas.drawLine(0, progressDst.top - 2, progressDst.right, progressDst.top - 2, paint);

            canvas.drawBitmap(source, progressSrc, progressDst, null);

        }

    }
}
