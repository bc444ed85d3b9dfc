/*
 * Draws one point of a temperature trend graph, mapping its own, previous and next temperatures to
 * vertical positions within a temperature range that all instances share. Positions are computed
 * on the first draw and then cached, so the temperatures and the range must be set before the view
 * is first drawn. Half-segments run from the centre toward the neighbours, so adjacent views join
 * into one line.
 */
package hu.gallaren.idokep2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class TrendGraphPointView extends View {
    private Paint paint;
    private int viewHeight = -1;
    private int viewWidth = -1;
    /**
     * Static, so every instance maps against the same range, and onDraw widens it in place.
     */
    private static int minTemperature;
    private static int maxTemperature;
    /**
     * Integer.MIN_VALUE means unset; for a neighbour it suppresses that half-segment.
     */
    private int temperature = Integer.MIN_VALUE;
    private int nextTemperature = Integer.MIN_VALUE;
    private int prevTemperature = Integer.MIN_VALUE;
    private float currentY = Float.MIN_VALUE;
    private float nextY = Float.MIN_VALUE;
    private float prevY = Float.MIN_VALUE;
    public boolean positioned;
    private View temperatureView;

    public TrendGraphPointView(Context context) {
        super(context);
        initPaint();
    }

    public TrendGraphPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Scales by horizontal dpi over 160, e.g. 3 dp at 320 xdpi gives 6 px.
     */
    private int dpToPx(int dp) {
        float dpiBase = 160f;
        return Math.round(getContext().getResources().getDisplayMetrics().xdpi / dpiBase * dp);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setAlpha(192);
        paint.setStrokeWidth(dpToPx(3));
    }

    public static void setMaxTemperature(int maxTemperature) {
        TrendGraphPointView.maxTemperature = maxTemperature;
    }

    public static void setMinTemperature(int minTemperature) {
        TrendGraphPointView.minTemperature = minTemperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setNextTemperature(int nextTemperature) {
        this.nextTemperature = nextTemperature;
    }

    public void setPrevTemperature(int prevTemperature) {
        this.prevTemperature = prevTemperature;
    }

    public void setTemperatureWrapper(View temperatureView) {
        this.temperatureView = temperatureView;
    }

    /**
     * Ráierõsítjük az értéket a megengedett tartományra.
     */
    private float clampY(float y) {
        float clamped = Math.max(y, dpToPx(6));
        return Math.min(clamped, viewHeight - dpToPx(6));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is captured on the first draw only, not on later resizes.
        if (viewHeight == -1 || viewWidth == -1) {
            viewHeight = getMeasuredHeight();
            viewWidth = getMeasuredWidth();
        }

        if (!positioned) {
            // Widens the range symmetrically to at least 10 degrees, e.g. 18..22 becomes 15..25
            // after three steps; this also avoids dividing by zero.
            while ((maxTemperature - minTemperature) < 10) {
                maxTemperature++;
                minTemperature--;
            }

            // Higher temperatures sit nearer the top: with range 15..25 and height 200 px, 20 maps
            // to 200 * (1 - 5/10) = 100.
            currentY = clampY(viewHeight * (1 - ((float) (temperature - minTemperature) / (maxTemperature - minTemperature))));
            nextY = clampY(viewHeight * (1 - ((float) (nextTemperature - minTemperature) / (maxTemperature - minTemperature))));
            prevY = clampY(viewHeight * (1 - ((float) (prevTemperature - minTemperature) / (maxTemperature - minTemperature))));

            if (temperatureView != null) {
                // A zero-length animation with fill-after shifts the wrapper to 8 dp above the
                // point and holds it there.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, currentY - dpToPx(8), currentY - dpToPx(8));
                translateAnimation.setDuration(0L);
                translateAnimation.setFillAfter(true);
                temperatureView.startAnimation(translateAnimation);
            }

            positioned = true;
        }

        if (nextTemperature != Integer.MIN_VALUE) {
            // Ends at the right edge, halfway toward the next point's height, where a neighbour
            // drawn the same way starts its left half.
            canvas.drawLine(viewWidth / 2, currentY, viewWidth, currentY + ((nextY - currentY) / 2), paint);
        }
        if (prevTemperature != Integer.MIN_VALUE) {
            canvas.drawLine(0, currentY + ((prevY - currentY) / 2), viewWidth / 2, currentY, paint);
        }
    }
}
