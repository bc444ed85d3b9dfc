/*
 * Draws temperature readings as numbered circles over the zoomable map, with the location icon on
 * top. draw, addItems and removeItem share one lock on the class object, which guards the item
 * list and the visible flags. updateVisibility thins markers by their distance value, using a
 * threshold that depends on network speed and zoom. draw reruns it only after the zoom moves by
 * more than 0.1. Rendered circles are cached per temperature and per water flag, and animated
 * items get two fading rings half a cycle apart.
 */
package hu.gallaren.idokepv3.maps.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.maps.MapCanvasDrawable;
import hu.gallaren.idokepv3.maps.strategy.WaterTemperatureStrategy;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

public final class TemperatureOverlay implements MapCanvasDrawable {

    public final int clickOffset;
    public final Paint textPaint;
    public final Paint ringPaint;
    public final Paint circlePaint;
    public final PointF tempPoint;
    public final Paint selectedPaint;
    public ArrayList<TemperatureItem> items;
    public final LocationOverlay locationOverlay;
    public final float density;
    /**
     * Scale used in the last visibility pass; it starts at 1.
     */
    public float lastScale = 1.f;
    /**
     * Set in draw; until then it is -1, so addItems' first pass always uses the distance
     * thresholds.
     */
    public float maxScale = -1.f;
    public final NetworkSpeed speed;
    public final float textSize;
    /**
     * Rows are indexed by temperature + 45 and cover -45 to 54 degrees; column 0 holds air
     * readings and column 1 water readings.
     */
    public final Bitmap[][] bitmapCache = new Bitmap[100][2];

    public TemperatureOverlay(Context context, GeoPosition northWest, GeoPosition southEast,
            NetworkSpeed networkSpeed) {
        density = androidx.versionedparcelable.a.n(context);
        tempPoint = new PointF();
        speed = networkSpeed;

        textSize = 16.0f * this.density;
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint = new Paint(textPaint);
        selectedPaint.setColor(context.getColor(ColorResources.idokep_blue_tab_clicked));
        circlePaint = new Paint();
        circlePaint.setColor(Color.BLACK);
        circlePaint.setAlpha(110);
        ringPaint = new Paint();
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10);
        ringPaint.setAntiAlias(true);
        ringPaint.setAlpha(128);
        clickOffset = context.getResources().getDimensionPixelOffset(Dimens.temperature_click_offset);

        locationOverlay =
                new LocationOverlay(
                        new Point(
                                WaterTemperatureStrategy.getMarkerHeight(speed),
                                WaterTemperatureStrategy.getMarkerWidth(speed)),
                        northWest,
                        southEast);
    }

    @Override
    public final void draw(Canvas canvas, IdokepSubsamplingScaleImageView imageView) {
        // The class-wide lock is shared by all instances, so the list cannot change mid-loop.
        synchronized (TemperatureOverlay.class) {
            if (items == null) return;
            final float scale = imageView.getScale();
            final float maxScale = imageView.getMaxScale();

            // Changes of at most 0.1 keep the previous visibility, so the distance test does not
            // run on every frame of a pinch.
            if (Math.abs(lastScale - scale) > 0.1f) {
                lastScale = scale;
                this.maxScale = maxScale;
                updateVisibility(scale, density);
            }
            // Items draw in list order, so later entries paint over earlier ones.
            for (TemperatureItem item : items) {
                if (item.visible) {
                    Point screenPosition = item.screenPosition;
                    imageView.sourceToViewCoord(screenPosition.x, screenPosition.y, tempPoint);
                    Bitmap bitmap = getTemperatureBitmap(item.event.getTemperature(),
                            item.event.isWaterTemperature());
                    // getPulseRadius sets the ring alpha, so each radius is computed just before
                    // its circle; the 1500 ms offset puts the second ring half a cycle behind the
                    // first.
                    if (item.animated) {
                        final float calculatedRadius;
                        final float currentX = tempPoint.x;
                        final float currentY = tempPoint.y;
                        calculatedRadius = getPulseRadius(0);
                        canvas.drawCircle(currentX, currentY, calculatedRadius, ringPaint);
                        canvas.drawCircle(currentX, currentY, getPulseRadius(1500), ringPaint);
                    }
                    canvas.drawBitmap(bitmap, tempPoint.x - bitmap.getWidth() / 2.0f,
                            tempPoint.y - bitmap.getHeight() / 2.0f, null);
                }
            }
            locationOverlay.draw(canvas, imageView);
        }
    }

    @Override
    public final int getTitleRes() {
        return StringResources.map_legend_temperature;
    }

    public final void addItems(List<TemperatureItem> newItems) {
        // Each new item starts hidden, replaces the first existing item with the same user and
        // goes to the front; the nested removeItem re-enters the same lock, and a single
        // visibility pass then covers the whole batch.
        synchronized (TemperatureOverlay.class) {
            if (items == null) {
                items = new ArrayList<>();
            }
            for (TemperatureItem item : newItems) {
                item.visible = false;
                long currentTime = System.currentTimeMillis();
                removeItem(item.event.getUser(), false);
                items.add(0, item);
            }

            updateVisibility(lastScale, density);
        }
    }

    /**
     * Builds each circle once: the size starts at textSize + 4 and grows by 8 until the digits fit
     * with 4 px to spare, e.g. textSize 48 and 60 px of text give 52, 60, then 68. The baseline is
     * lowered by a third of textSize to centre the digits roughly.
     */
    public final Bitmap getTemperatureBitmap(int temperature, boolean isWater) {
        Paint p = (isWater ? selectedPaint : textPaint);
        if (bitmapCache[temperature + 45][isWater ? 1 : 0] == null) {
            Float anyDimension = textSize + 4.0f;
            while (p.measureText(Integer.toString(temperature)) > anyDimension - 4.0f) {
                anyDimension += 8.0f;
            }
            int size = anyDimension.intValue();
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            float center = anyDimension / 2.0f;
            c.drawCircle(center, center, center, circlePaint);
            c.drawText(Integer.toString(temperature), center, center + (textSize / 3.0f), p);
            bitmapCache[temperature + 45][isWater ? 1 : 0] = bitmap;
        }
        return bitmapCache[temperature + 45][isWater ? 1 : 0];
    }


    /**
     * Maps the clock into a repeating 3000 ms cycle; 1500 ms into it gives multiplier 0.5, alpha
     * 64 and radius 60, so rings grow from 0 to 119 px while fading from 128.
     */
    public final int getPulseRadius(int delay) {
        final int animDuration = 3000;
        long currentTime = System.currentTimeMillis();
        long animTime = (int) ((currentTime + delay) % animDuration);
        double multiplier = (double) animTime / (double) animDuration;
        ringPaint.setAlpha(128 - (int) (128 * multiplier));
        return (int) (120 * multiplier);
    }

    /**
     * Removes only the first item whose user equals userName, and a null name matches nothing;
     * visibility is recomputed only if requested and an item was removed.
     */
    public final void removeItem(String userName, boolean refreshOverlay) {
        synchronized (TemperatureOverlay.class) {

            if (items == null)
                return;

            boolean refresh = false;
            for (int i = 0; i < items.size(); i++) {
                if (userName != null && userName.equals(items.get(i).event.getUser())) {
                    items.remove(i);
                    refresh = true;
                    break;
                }
            }

            if (refreshOverlay && refresh) {
                updateVisibility(lastScale, density);
            }
        }
    }

    public final void updateVisibility(final float currentScale, float density) {
        int distThreshold;
        // Slower networks use larger thresholds, so fewer markers show: 350 for SLOWEST, 140 for
        // SLOW, 50 otherwise.
        switch (speed) {
            case SLOWEST:
                distThreshold = 350;
                break;
            case SLOW:
                distThreshold = 140;
                break;
            default:
                distThreshold = 50;
                break;
        }

        // At maximum zoom every item is shown
        if (Math.abs(maxScale - currentScale) < 0.1) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).visible = true;
            }
        }
        // Otherwise only items whose distance exceeds a scale-dependent threshold are shown
        else {
            for (int i = 0; i < items.size(); i++) {
                // A distance above 300 × density/3 always shows; otherwise the bar is
                // distThreshold × density/3 ÷ scale, e.g. density 3, SLOW, scale 2 gives 70, so
                // distance 100 shows and 50 hides.
                if (items.get(i).event.getDistance() > density / 3 * 300) {
                    items.get(i).visible = true;
                } else if (items.get(i).event.getDistance() > density / 3 * distThreshold
                        / currentScale) {
                    items.get(i).visible = true;
                } else {
                    items.get(i).visible = false;
                }
            }
        }
    }
}
