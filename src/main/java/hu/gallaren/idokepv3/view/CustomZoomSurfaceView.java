/*
 * Zoomable surface that overlays a location pin bitmap at pinPosition, converting it to screen
 * space on each draw with the engine's scaled pan and real zoom. The view is registered on the
 * application event bus only while attached, and ShowLocationOnMapEvent switches whether the pin
 * is drawn. Some buffer and index exceptions from the base frame drawing and measuring are
 * swallowed, and every runnable passed to post is wrapped in a TaskRunnable tied to this view.
 */
package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.otaliastudios.zoom.ZoomSurfaceView;
import com.squareup.otto.Subscribe;

import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.ShowLocationOnMapEvent;
import hu.gallaren.idokepv3.utils.TaskRunnable;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

import javax.microedition.khronos.opengles.GL10;

public class CustomZoomSurfaceView extends ZoomSurfaceView {

  public Point pinPosition;

  public Bitmap locationPointBitmap;

  public boolean showLocation;

  public float density;

  public Rect pinSourceRect;

  public Rect pinRect;

  public CustomZoomSurfaceView(Context context) {
    super(context, null);
    initView();
  }

  public CustomZoomSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public final void initView() {
    showLocation = true;
    // SurfaceView-based views skip onDraw by default; clearing the flag lets the pin overlay be
    // drawn.
    setWillNotDraw(false);
    locationPointBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), DrawableResources.location_point);

    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Turns dpi into a dp-to-px factor; e.g. 480 dpi gives 3.0, so the pin is 48 px square.
    density = metrics.densityDpi/160f;
    pinSourceRect = new Rect(0, 0, locationPointBitmap.getWidth(), locationPointBitmap.getHeight());
    pinRect = new Rect();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    IdokepApplication.getEventBus().register(this);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    IdokepApplication.getEventBus().unregister(this);
  }

  // Draws the location pin centred on its position in the zoomed content.
  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (pinPosition != null && showLocation) {
      // Content coordinates are scaled by the zoom and shifted by the pan, then moved back by half
      // the pin size (8 dp), so the bitmap is centred on the point.
      int left = (int) (getEngine().getScaledPanX() + (pinPosition.x * getEngine().getRealZoom()) - (density*8));
      int top = (int) (getEngine().getScaledPanY() + (pinPosition.y * getEngine().getRealZoom()) - (density* 8));
      int size = (int) (density* 16);
      pinRect.set(left, top, left+size, top+size);
      if (locationPointBitmap != null && !locationPointBitmap.isRecycled()) {
        canvas.drawBitmap(locationPointBitmap, pinSourceRect, pinRect, null);
      }
    }
  }

  @Override
  public final void onDrawFrame(GL10 unused) {
    // Matching exceptions from the base frame are dropped, so that frame is skipped instead of the
    // exception leaving the renderer callback.
    try {
      super.onDrawFrame(unused);
    }
    catch (BufferOverflowException ignored) {
    }
    catch (BufferUnderflowException ignored) {
    }
    catch (IndexOutOfBoundsException ignored) {
    }
  }

  @Override
  public final void onMeasure(int widthSpec, int heightSpec) {
    try {
      super.onMeasure(widthSpec, heightSpec);
    }
    catch (BufferOverflowException ignored) {
    }
    catch (BufferUnderflowException ignored) {
    }
  }

  @Override
  public final boolean post(Runnable action) {
    return super.post(new TaskRunnable(this,
                                       action,
                                       (byte) 1));
  }

  @Subscribe
  public void showLocationStateChanged(ShowLocationOnMapEvent event) {
    // postInvalidate allows the redraw to be requested from whichever thread delivers the event.
    showLocation = event.isShow();
    postInvalidate();
  }

}
