/*
 * Draws a line chart with a gradient fill under it from the ChartPoint list that setChartData
 * fills in. buildPaths maps each point's value and timestamp to pixels and builds both paths.
 * onDraw runs buildPaths once the view has a measured size, then strokes the line and adds dots
 * and value labels. sampledPoints, minPoint and maxPoint must be set before a draw can succeed;
 * until then onDraw draws nothing and tries again on the next pass.
 */
package hu.gallaren.idokepv3.view.weatherstation;

import dramerex.g8;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.Dimens;

import java.util.ArrayList;

public class WeatherStationChartAreaView extends View {
    public final Paint linePaint;
    public final Paint dotPaint;
    public final Paint fillPaint;
    public final Paint labelPaint;
    public ArrayList<ChartPoint> sampledPoints;
    public int width;
    public int height;
    public Path linePath;
    public Path fillPath;
    public ChartPoint maxPoint;
    public ChartPoint minPoint;
    public final int oneDp;
    /**
     * Value units per pixel of usable height; for example, a range of 10 over 152 px gives about
     * 0.066.
     */
    public float valuePerDp;
    /**
     * Becomes true after the first successful buildPaths in onDraw; after that, width and height
     * are not read again.
     */
    public boolean chartReady;
    public long lastPlottedTime;
    public boolean showDotsAndLabels;
    public boolean areLegendImagesShown;

    public WeatherStationChartAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.oneDp = context.getResources().getDimensionPixelSize(Dimens.one_dp);

        dotPaint = new Paint();
        dotPaint.setColor(getContext().getColor(ColorResources.weather_station_chart_stroke));
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(2 * oneDp);
        linePaint = new Paint();
        linePaint.setColor(getContext().getColor(ColorResources.weather_station_chart_stroke));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1 * oneDp);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        // Sets opacity to 170 of 255, applied over the gradient shader that buildPaths installs,
        // since no colour is set.
        fillPaint.setAlpha(170);
        labelPaint = new Paint();
        labelPaint.setColor(getContext().getColor(ColorResources.weather_station_chart_text));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * oneDp);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        showDotsAndLabels = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!chartReady) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            // Reserves 16dp at the bottom for the legend images; the drawing code below also
            // shifts the canvas up by the same amount.
            if (height != 0 && areLegendImagesShown) {
                height -= 16*oneDp;
            }
            // Both sizes must be non-zero and the data present before chartReady is set.
            chartReady = width != 0 && height != 0 && buildPaths();
            if (!chartReady) return;
        }

        canvas.save();
        if (areLegendImagesShown) {
            canvas.translate(0, - 16*oneDp);
        }
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(linePath, linePaint);

        // A dot on every 4th point, a value label on every 4th dot.
        int dotStep = 4;
        int labelStep = 4;
        for (ChartPoint sp : sampledPoints) {
            // Counting from 1, a step of 4 puts dots on points 4, 8, 12 and so on, and labels on
            // points 16, 32 and so on.
            dotStep--;
            if (dotStep == 0 && showDotsAndLabels) {
                canvas.drawCircle(sp.x, sp.y, 3 * oneDp, dotPaint);

                labelStep--;
                if (labelStep == 0) {
                    // Rounds the value to one decimal: 12.34 gives 123 / 10 = 12.3, and a whole 12
                    // prints as 12.0. The text sits 9dp above the dot.
                    canvas.drawText(
                            String.valueOf(((float)Math.round(sp.value * 10))/ 10),
                            sp.x,
                            sp.y - 9 * oneDp,
                            labelPaint
                    );
                    labelStep = 4;
                }
                dotStep = 4;
            }
        }
        canvas.restore();
    }

    public final boolean buildPaths() {
        if (sampledPoints == null) { return false; }
        long startTimestamp = sampledPoints.get(0).timestamp;
        long endTimestamp = ((ChartPoint) g8.j(1 , sampledPoints)).timestamp;

        int minY = Integer.MAX_VALUE;
        for (ChartPoint sp : sampledPoints) {
            // The minimum maps to the bottom edge and the maximum to 24dp below the top. For
            // example, height 200, oneDp 2, min 10, max 20 and value 15 give 200 - (int)(0.5 *
            // 152) = 124. minY ends as the highest point on screen.
            int y = height - (int)((sp.value - minPoint.value) / (maxPoint.value - minPoint.value) * (height - 24 * oneDp));
            if (y < minY) { minY = y; }
            sp.y = y;
            // Spreads timestamps linearly across the width: width 1000, span 0 to 3600 and
            // timestamp 900 give x = 250.
            sp.x = (int)((width * (sp.timestamp - startTimestamp)) / (float)(endTimestamp - startTimestamp));
        }
        valuePerDp = (maxPoint.value - minPoint.value) / (height - 24*oneDp);
        // The gradient runs from the highest plotted point down to the baseline, so the end colour
        // sits at the top of the fill.
        LinearGradient linearGradient = new LinearGradient(
                0,
                minY,
                0,
                height,
                getContext().getColor(ColorResources.weather_station_chart_gradient_end),
                getContext().getColor(ColorResources.weather_station_chart_gradient_start),
                Shader.TileMode.MIRROR
        );
        fillPaint.setShader(linearGradient);

        linePath = new Path();
        linePath.moveTo(sampledPoints.get(0).x, sampledPoints.get(0).y);
        for (int i = 1; i < sampledPoints.size(); i++) {
            linePath.lineTo(sampledPoints.get(i).x, sampledPoints.get(i).y);
        }
        fillPath = new Path();
        // The fill starts on the baseline. After addPath the current point is the line's last
        // point, so the two lineTo calls drop to the baseline and run back left before closing.
        fillPath.moveTo(sampledPoints.get(0).x, height);
        fillPath.addPath(linePath);
        fillPath.lineTo(((ChartPoint) g8.j(1 , sampledPoints)).x, height);
        fillPath.lineTo(sampledPoints.get(0).x, height);
        fillPath.close();

        return true;
    }

    public float getMaxDataValue() {
        return maxPoint.value;
    }

    public float getMinDataValue() {
        return minPoint.value;
    }

    public float getValuePerDp() {
        return valuePerDp;
    }

    public void setShowDotsAndLabels(boolean showDotsAndLabels) {
        this.showDotsAndLabels = showDotsAndLabels;
    }

    public void setAreLegendImagesShown(boolean areLegendImagesShown) {
        this.areLegendImagesShown = areLegendImagesShown;
    }
}
