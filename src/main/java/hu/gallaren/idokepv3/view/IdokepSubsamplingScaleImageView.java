/*
 * Tiled, zoomable map image fed by a MapImageSource strategy. setStrategy stores the strategy,
 * builds the banner texts and loads its URI with tiling, and it schedules a SkyImageHandler when
 * the strategy has a frame index. A ready draw with a strategy maps the view corners into
 * visibleRect, lets the overlay draw, then paints a translucent title banner. While attached, the
 * view listens on the application event bus, and an UpdateBackgroundImageEvent reloads the image
 * on the main thread; detaching removes the pending refresh task.
 */
package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.otto.Subscribe;

import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.dialog.widgetcontents.lib.GestureTouchListener;
import hu.gallaren.idokepv3.event.UpdateBackgroundImageEvent;
import hu.gallaren.idokepv3.maps.MapImageSource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IdokepSubsamplingScaleImageView extends SubsamplingScaleImageView {

  public float density;

  public MapImageSource strategy;

  public RectF visibleRect;

  public PointF viewTopLeft;

  public PointF viewBottomRight;

  public PointF centerPoint;

  public Paint overlayPaint;

  public String refreshedAtText;

  public String titleText;

  public Handler handler;

  public SkyImageHandler refreshTask;

  public long lastUpdateTime;

  public IdokepSubsamplingScaleImageView(Context context) {
    super(context, null);
    initView();
  }

  public IdokepSubsamplingScaleImageView(Context context, AttributeSet attr) {
    super(context, attr);
    initView();
  }

  public final void initView() {
    density = androidx.versionedparcelable.a.n(getContext());
    handler = new Handler();
    visibleRect = new RectF();
    viewTopLeft = new PointF();
    viewBottomRight = new PointF();
    centerPoint = new PointF();
    overlayPaint = new Paint();
    final GestureDetector tapDetector = new GestureDetector(getContext(),
                                                            new com.davemorrissey.labs.subscaleview.e(this, (byte) 1));
    setOnTouchListener(new GestureTouchListener(this, tapDetector, (byte) 1));
  }

  /**
   * Only the SLOWEST and SLOW speeds change the maximum zoom, to 8 and 6; other speeds leave it as
   * it was, and without a strategy nothing loads. A strategy with no image URI throws instead of
   * setting an image.
   */
  public final void loadImage() {
    if (strategy != null) {
      if (strategy.getSpeedInfo() == NetworkSpeed.SLOWEST) {
        setMaxScale(8f);
      }
      else if (strategy.getSpeedInfo() == NetworkSpeed.SLOW) {
        setMaxScale(6f);
      }
      Uri uri = strategy.getImageUri();
      if (uri != null) {
        setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(uri).tilingEnabled());
        return;
      }
      throw new NullPointerException("Uri must not be null");
    }
  }

  public void setStrategy(MapImageSource strategy) {
    // Only a task scheduled for an earlier strategy is cancelled; the first call has none to
    // cancel.
    if (this.strategy != null) {
      handler.removeCallbacks(refreshTask);
    }
    this.strategy = strategy;
    DateFormat dateFormat = new SimpleDateFormat("yyyy. MMMM dd. HH:mm", Locale.getDefault());
    // The stamp is the time of this call, formatted with the default locale's month names, not a
    // time taken from the strategy.
    refreshedAtText = getContext().getString(StringResources.refreshed_at) + " " + dateFormat.format(new Date(System.currentTimeMillis()));
    titleText = getContext().getString(this.strategy.getOverlay().getTitleRes());
    loadImage();
    // A frame index of -1 means no refresh task; any other index starts one after 25 ms.
    if (this.strategy.getFrameIndex() != -1) {
      refreshTask = new SkyImageHandler(this.strategy.getFrameIndex(),
                                        handler,
                                        this);
      handler.postDelayed(refreshTask, 25);
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    IdokepApplication.getEventBus().register(this);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    handler.removeCallbacks(refreshTask);
    IdokepApplication.getEventBus().unregister(this);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!isReady())
      return;
    if (strategy != null) {
      // The banner texts are rebuilt only when getDelayMillis differs from the value stored at the
      // last rebuild, so a change on the strategy renews the refresh stamp.
      if (lastUpdateTime != strategy.getDelayMillis()) {
        lastUpdateTime = strategy.getDelayMillis();
        DateFormat dateFormat = new SimpleDateFormat("yyyy. MMMM dd. HH:mm", Locale.getDefault());
        refreshedAtText = getContext().getString(StringResources.refreshed_at) + " " + dateFormat.format(new Date(System.currentTimeMillis()));
        titleText = getContext().getString(strategy.getOverlay().getTitleRes());
      }
      // Mapping the top-left and bottom-right view corners gives the part of the source image now
      // on screen, updated just before the overlay draws.
      viewToSourceCoord(0, 0, viewTopLeft);
      viewToSourceCoord(getWidth(), getHeight(), viewBottomRight);
      visibleRect.set(viewTopLeft.x,
                      viewTopLeft.y,
                      viewBottomRight.x,
                      viewBottomRight.y);
      if (strategy.getOverlay() != null) {
        strategy.getOverlay().draw(canvas, this);
      }

      // semi-transparent banner with the title and the refresh time
      overlayPaint.setColor(Color.BLACK);
      // setColor resets the alpha to the color's own, so 128 (about half opacity) has to be
      // applied after it; setting white afterwards restores full opacity for the text.
      overlayPaint.setAlpha(128);
      // Sizes scale with density; at 2.0 the banner is 928×108 px, and the title is 48 px text on
      // a baseline at 46 px.
      canvas.drawRect(0, 0, 464*density, 54*density, overlayPaint);
      overlayPaint.setColor(Color.WHITE);
      overlayPaint.setTextSize(24*density);
      canvas.drawText(titleText, 9*density, 23*density, overlayPaint);
      overlayPaint.setTextSize(18*density);
      canvas.drawText(refreshedAtText, 9*density, 46*density, overlayPaint);
    }
  }

  @Subscribe
  public void updateBackgroundEvent(UpdateBackgroundImageEvent event) {
    // The socket's night flag arrives on its own thread; the view sets its image on the main thread.
    post(this::loadImage);
  }

}
