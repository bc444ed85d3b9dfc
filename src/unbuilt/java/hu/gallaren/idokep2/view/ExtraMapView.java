/*
 * Shows a large map image that can be dragged and pinch-zoomed. While a finger moves it draws a
 * scaled base bitmap; after the gesture ends it draws a sharper bitmap decoded from regionDecoder
 * for just the visible area. Callers must set ready, offset, imageSize, baseBitmap, baseDst,
 * tileDst, paint, decodeOptions, regionDecoder and overlayProvider first, since onDraw and
 * onTouchEvent dereference them. offset is the negated image coordinate at the view's top-left and
 * zoom is screen pixels per image pixel, so the image origin lands on screen at offset * zoom.
 * Touch handlers change offset, zoom, detailMode and regionStale, and onDraw reads them to decide
 * what to decode and draw.
 */
package hu.gallaren.idokep2.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

import hu.gallaren.idokep2.R;
import unnamed.MapLayer2;
import unnamed.MapPoint;
import unnamed.MapSize;
import unnamed.RefreshTask;
import unnamed.TileOffset;

public class ExtraMapView extends View {

    public ExtraMapView(Context context) {
        super(context);
        this.context = context;
    }

    public ExtraMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ExtraMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public final Context context;

    /**
     * Zero or negative on each axis once clampOffset has run.
     */
    public MapPoint offset;

    private Bitmap detailBitmap = null;

    private Bitmap overlayBitmap = null;

    public Bitmap backdrop = null;

    public Bitmap baseBitmap = null;

    public MapSize imageSize;

    private MapSize viewSize;

    public float density;

    /**
     * Kept between minZoom and 2 once onDraw or a pinch has set it.
     */
    private float zoom;

    public static MapLayer2 getOverlayProvider(ExtraMapView view) {
        return view.overlayProvider;
    }

    public MapLayer2 overlayProvider;

    /**
     * 0 when idle, 1 while dragging with one finger, 2 while pinching.
     */
    private int touchMode;

    /**
     * Zoom at the start of the pinch; the pinch centre begins to shift from this value upward.
     */
    private float zoomFloor;

    private float minZoom;

    /**
     * pinchAnchor is the image point at the view centre when the pinch starts; pinchTarget is the
     * image point under the midpoint of the two fingers.
     */
    private final MapPoint pinchAnchor = new MapPoint(0, 0);

    private final MapPoint pinchTarget = new MapPoint(0, 0);

    private float startSpread;

    private final MapPoint touchAnchor = new MapPoint(0, 0);

    private TileOffset tileOffset;

    /**
     * detailMode means no gesture is running, so a decoded region may be drawn. regionStale is set
     * once the visible region has been decoded, and any touch or configuration change clears it to
     * force a new decode.
     */
    public boolean ready, detailMode;

    public BitmapRegionDecoder regionDecoder;

    private Rect detailBounds = null;

    public Rect baseSrc = null;

    private Rect viewBounds = null;

    public Rect baseDst = null;

    public Rect tileDst = null;

    public Rect labelSrc = null;

    public Paint paint;

    public String title = "";

    public String subtitle = "";

    public boolean regionStale;

    public BitmapFactory.Options decodeOptions;

    public Timer timer;

    public RefreshTask refreshTask;

    /**
     * Stops the refresh task and its timer only when both exist, then releases the overlay
     * provider; any exception is printed and swallowed.
     */
    public final void cancelRefresh() {
        try {

            if (timer != null) {
                if (refreshTask != null) {
                    refreshTask.cancel();
                    timer.purge();
                    timer.cancel();
                }
            }
            if (this.overlayProvider != null)
                this.overlayProvider.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs at least two pointers in the event.
     */
    private static float pinchDistance(MotionEvent event) {
        final float x = event.getX(0) - event.getX(1);
        final float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Passes the current zoom, the maximum zoom 2.0 and minZoom to the overlay renderer and
     * redraws; overlayProvider must already be set.
     */
    public final void refreshOverlay() {
        if (overlayProvider.renderer() != null)
        {
            overlayProvider.renderer().onZoom(this, this.zoom, 2.0f, minZoom);
            this.postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!this.ready)
            return false;
        float widt;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            touchAnchor.x = event.getX();
            touchAnchor.y = event.getY();
            touchMode = 1;
            // A new gesture falls back to the coarse base image and forces a fresh region decode
            // when the finger lifts.
            detailMode = false;
            regionStale = false;
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            startSpread = pinchDistance(event);
            // A spread of 10 pixels or less leaves the pinch state unset, so touchMode stays as
            // set by the first finger.
            if (startSpread > 10f) {
                zoomFloor = zoom;
                // view centre in image coordinates (integer halving of the view size)
                pinchAnchor.x = -offset.x + viewSize.width / 2 / zoom;
                pinchAnchor.y = -offset.y + viewSize.height / 2 / zoom;
                final float cx = (event.getX(0) + event.getX(1)) / 2;
                final float cy = (event.getY(0) + event.getY(1)) / 2;
                final MapPoint anchor = new MapPoint(cx, cy);
                // The midpoint's distance from the view centre, divided by zoom, converts screen
                // pixels into image pixels.
                pinchTarget.x = pinchAnchor.x + (anchor.x - viewSize.width / 2) / zoom;
                pinchTarget.y = pinchAnchor.y + (anchor.y - viewSize.height / 2) / zoom;
                touchMode = 2;
            }
            detailMode = false;
            regionStale = false;
            // Returns without postInvalidate, because nothing drawn has changed yet.
            return true;
        case MotionEvent.ACTION_MOVE:
            detailMode = false;
            regionStale = false;
            if (touchMode == 1) {
                // Turns finger movement in pixels into offset units. Example: zoom 2 gives a
                // factor of 0.5.
                widt = 1 / zoom;
                offset.x += (event.getX() - touchAnchor.x) * widt;
                // This adds event.getY() - touchAnchor.y, so the image follows the finger; the
                // anchor then moves so each event adds only its own delta.
                offset.y += -(-event.getY() + touchAnchor.y) * widt;
                clampOffset();
                touchAnchor.x = event.getX();
                touchAnchor.y = event.getY();
            }
            if (touchMode == 2) {
                final float spread = pinchDistance(event);
                if (spread > 10f) {
                    // mf is measured against the spread at pinch start, so zoom keeps growing on
                    // every move while the fingers stay apart. Example: fingers at twice the
                    // starting spread add 1 / 14.4, about 0.069, per event.
                    float mf = spread / startSpread;
                    mf -= 1;
                    zoom += mf / 14.4f;

                    if (zoom > 2) {
                        zoom = 2;
                    }
                    if (zoom < minZoom)
                        zoom = minZoom;

                    // transf runs from 0 at the starting zoom to 1 near the maximum zoom of 2,
                    // moving the centre from pinchAnchor to pinchTarget. The 2.001 keeps the
                    // divisor non-zero when the pinch starts at 2, and zooming below the start
                    // clamps to 0, so the centre stays put.
                    float transf = (zoom - zoomFloor) / (2.001f - zoomFloor);
                    transf = Math.min(transf, 1);
                    transf = Math.max(transf, 0);
                    final float rx = (pinchTarget.x * transf + (1 - transf) * pinchAnchor.x);
                    final float ry = (pinchTarget.y * transf + (1 - transf) * pinchAnchor.y);
                    final MapPoint anchor = new MapPoint(rx, ry);
                    // Places the interpolated point at the view centre at the new zoom.
                    offset.x = -anchor.x + viewSize.width / 2 / zoom;
                    offset.y = -anchor.y + viewSize.height / 2 / zoom;
                    clampOffset();
                }
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            // Lifting a finger ends the gesture and allows a detail decode on the next draw.
            touchMode = 0;
            detailMode = true;
            if (overlayProvider.renderer() != null)
            {
                overlayProvider.renderer().onZoom(this, this.zoom, 2.0f, minZoom);
            }
            break;
        }
        this.postInvalidate();
        return true;
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing viewSize makes the next onDraw re-measure, recompute the bounds and reset zoom
        // to minZoom; clearing regionStale forces a new decode.
        viewSize = null;
        regionStale = false;
    }

    /**
     * Keeps the image covering the view: offset.x stays between -imageSize.width + viewSize.width
     * / zoom and 0, and y likewise. Example: a 2000-wide image in a 1000-wide view at zoom 1
     * allows -1000 to 0. Nothing happens while any of the three values is still null.
     */
    private void clampOffset() {
        if (this.offset != null && this.imageSize != null && this.viewSize != null) {
            if (offset.x > 0)
                offset.x = 0;
            if (offset.x < -imageSize.width + viewSize.width / zoom)
                offset.x = -imageSize.width + viewSize.width / zoom;
            if (offset.y > 0)
                offset.y = 0;
            if (offset.y < -imageSize.height + viewSize.height / zoom)
                offset.y = -imageSize.height + viewSize.height / zoom;
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {

        if (!this.ready)
            return;

        if (viewSize == null) {
            final int viewWidth = getMeasuredWidth(), viewHeight = getMeasuredHeight();
            viewSize = new MapSize(viewWidth, viewHeight);
            viewBounds = new Rect(0, 0, viewWidth, viewHeight);
            // The smallest zoom at which the image still fills both dimensions, which is the
            // larger of the two size ratios.
            minZoom = Math.max(viewWidth / (float) imageSize.width, viewHeight / (float) imageSize.height);
            zoom = minZoom;
            clampOffset();
            if (overlayProvider.renderer() != null)
            {
                overlayProvider.renderer().onZoom(this, this.zoom, 2.0f, minZoom);
            }

        }
        // topLeft and bottomRight bound the visible area in image pixels, truncated to ints.
        int tx = (int) -offset.x, ty = (int) -offset.y;
        final int[] topLeft = { tx, ty };
        tx += viewSize.width / zoom;
        ty += viewSize.height / zoom;
        final int[] bottomRight = { tx, ty };

        // The whole image is mapped to its screen position, so the base bitmap can be drawn at any
        // zoom without decoding.
        baseDst.set((int) (offset.x * this.zoom), (int) (offset.y * this.zoom), (int) ((offset.x + this.imageSize.width) * this.zoom), (int) ((offset.y + this.imageSize.height) * this.zoom));
        canvas.drawBitmap(this.baseBitmap, this.baseSrc, baseDst, null);

        if (this.backdrop != null) {
            final Rect labelTarget = new Rect();
            labelTarget.left = (int) (offset.x * this.zoom);
            labelTarget.top = (int) (offset.y * this.zoom);
            labelTarget.right = (int) ((offset.x + this.imageSize.width) * this.zoom);
            labelTarget.bottom = (int) ((offset.y + this.imageSize.height) * this.zoom);
            canvas.drawBitmap(this.backdrop, this.labelSrc, labelTarget, null);
        }

        if (detailMode) {

            if (!regionStale) {
                if (this.detailBitmap != null)
                    this.detailBitmap.recycle();
                // Integer ratio of region size to view size. Example: at zoom 0.5 an
                // 800-pixel-wide view shows 1600 image pixels, giving 2; at zoom 1 or above it is
                // 0 or 1, and BitmapFactory treats both as no subsampling.
                this.decodeOptions.inSampleSize = Math.min((bottomRight[0] - topLeft[0]) / viewSize.width, (bottomRight[1] - topLeft[1]) / viewSize.height);
                try {
                    final Rect region = new Rect(topLeft[0], topLeft[1], bottomRight[0], bottomRight[1]);
                    this.detailBitmap = regionDecoder.decodeRegion(region, this.decodeOptions);
                    if (this.overlayProvider.renderer() != null) {
                        this.overlayProvider.renderer();
                        this.overlayBitmap = null;
                    }

                    this.detailBounds = new Rect(0, 0, detailBitmap.getWidth(), detailBitmap.getHeight());
                } catch (OutOfMemoryError e) {
                }
                tileOffset = new TileOffset(this, topLeft[0], topLeft[1]);
                // Set even when the decode threw, so later draws reuse whatever is stored until a
                // touch clears the flag.
                regionStale = true;
            }

            if (detailBitmap != null && detailBounds != null && !detailBitmap.isRecycled()) {
                canvas.drawBitmap(detailBitmap, detailBounds, viewBounds, null);

                if (this.overlayBitmap != null)
                    canvas.drawBitmap(this.overlayBitmap, this.detailBounds, viewBounds, null);

            } else {
                // When there is no usable detail bitmap, for example a recycled one left after a
                // failed decode, the flags are reset so the next draw tries to decode again.
                regionStale = false;
                detailMode = true;
            }

        } else {
            if (detailBitmap != null && detailBounds != null && !detailBitmap.isRecycled()) {
                // During a pinch only the base bitmap is shown.
                if (touchMode == 1) {
                    // The tile is shifted by the difference between tileOffset and the current
                    // top-left, scaled to screen pixels, so it moves with the finger until the
                    // next decode.
                    final int x = (int) ((tileOffset.x - topLeft[0]) * zoom);
                    final int y = (int) ((tileOffset.y - topLeft[1]) * zoom);
                    tileDst.set(x, y, viewSize.width + x, viewSize.height + y);
                    canvas.drawBitmap(detailBitmap, detailBounds, tileDst, null);
                    if (overlayBitmap != null)
                        canvas.drawBitmap(overlayBitmap, detailBounds, tileDst, null);
                }
            } else {
                regionStale = false;
                detailMode = true;
            }
        }

        if (overlayProvider.renderer() != null)
        {
            overlayProvider.renderer().draw(canvas, offset, this.zoom);
        }

        paint.setColor(0xFF000000);
        paint.setAlpha(128);
        // Translucent black title box of 394 by 54 density units, anchored to the image's top-left
        // on screen, so it scrolls away as the map is panned.
        canvas.drawRect(offset.x * zoom, offset.y * zoom, offset.x * zoom + 394 * density, offset.y * zoom + 54 * density, paint);

        paint.setColor(0xFFFFFFFF);

        paint.setTextSize(24 * density);
        canvas.drawText(title, offset.x * zoom + 9 * density, offset.y * zoom + 23 * density, paint);
        paint.setTextSize(18 * density);
        // Maps minZoom to 0 and the maximum zoom 2 to 11. Example: minZoom 0.9 and zoom 1.45 give
        // 0.55 / 0.1 = 5.5, truncated to 5.
        int zoomlevel = (int) ((zoom - minZoom) / ((2 - minZoom) / 11));

        canvas.drawText(subtitle + (getResources().getBoolean(R.bool.debug_mode) ? (" zoom: " + zoomlevel) : ""), offset.x * zoom + 9 * density, offset.y * zoom + 46 * density, paint);

    }
}
