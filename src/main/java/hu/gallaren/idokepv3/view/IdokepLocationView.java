/*
 * Draws a point-of-interest bitmap over an image, at a spot derived linearly from pinPosition's
 * latitude and longitude, then an optional boxed label beside it. The measured size is cached at
 * the first draw with a non-zero size, and all later projections use that cache, even after a
 * resize. Label placement tries the right of the pin, then the left, then a fallback below or
 * above it, inside the horizontal range of parentView, which must be set whenever label is
 * non-empty.
 */
package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.DrawableResources;

public class IdokepLocationView extends AppCompatImageView {

  public Rect poiSourceRect;

  public Rect poiRect;

  public Bitmap poiBitmap;

  public int poiRadius;

  public Paint borderPaint;

  public Paint labelPaint;

  public Rect labelRect;

  public GeoPosition pinPosition;

  public Context context;

  public String label;

  public int cachedHeight = -1;

  public int cachedWidth = -1;

  public ViewGroup parentView;

  public IdokepLocationView(Context context) {
    super(context);
    initPaints(context);
  }

  public IdokepLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints(context);
  }

  public final void initPaints(Context context) {
    this.context = context;
    poiBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableResources.ic_cognition_poi);
    poiSourceRect = new Rect(0, 0, poiBitmap.getWidth(), poiBitmap.getHeight());
    poiRect = new Rect();
    labelRect = new Rect();

    labelPaint = new Paint();
    labelPaint.setTextSize(getDimensionPx(Dimens.location_map_view_label_text_size));
    labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    labelPaint.setStyle(Paint.Style.FILL);
    labelPaint.setColor(this.context.getColor(ColorResources.idokep_blue_tab));

    borderPaint = new Paint();

    poiRadius = getDimensionPx(Dimens.location_map_view_poi_radius);
  }

  public final int getDimensionPx(int dimenResId) {
    return context.getResources().getDimensionPixelSize(dimenResId);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    if (getMeasuredHeight() == 0 || getMeasuredWidth() == 0) {
      return;
    }
    if (cachedHeight == -1 || cachedWidth == -1) {
      cachedHeight = getMeasuredHeight();
      cachedWidth = getMeasuredWidth();
    }
    super.onDraw(canvas);

    // A position outside the fixed latitude and longitude box draws no pin and no label, though
    // the image itself is still drawn.
    if (pinPosition == null ||
        pinPosition.getLatitude() > 48.5845f ||
        pinPosition.getLatitude() < 45.7336f ||
        pinPosition.getLongitude() > 22.8956f ||
        pinPosition.getLongitude() < 16.1210f) {
      return;
    }

    // The divisors equal the widths of the bounds checked above, so the box maps linearly onto the
    // cached size; e.g. latitude 47.15905 lies halfway, giving top = cachedHeight/2, while the
    // upper latitude bound gives 0.
    final int top = (int) (cachedHeight * (48.5845f-pinPosition.getLatitude()) / 2.8508987f);
    final int left = (int) (cachedWidth * (pinPosition.getLongitude()-16.1210f) / 6.7745990f);
    poiRect.set(left-poiRadius, top-poiRadius, left+poiRadius, top+poiRadius);
    canvas.drawBitmap(poiBitmap, poiSourceRect, poiRect, null);

    if (label == null || label.isEmpty()) {
      return;
    }

    // getTextBounds measures relative to the text's baseline origin; the negative inset then grows
    // the box by the border offsets on each side.
    labelPaint.getTextBounds(label, 0, label.length(), labelRect);
    labelRect.inset(-getDimensionPx(Dimens.location_map_view_label_border_offset_horizontal),
                    -getDimensionPx(Dimens.location_map_view_label_border_offset_vertical));
    int width = labelRect.width();
    int[] xy = new int[2];

    // visible horizontal range of the parent, in this view's coordinates
    int lowerLimit = -((parentView.getMeasuredWidth() - getMeasuredWidth())/2);
    // E.g. a 1000 px parent and a 600 px view give limits of -200 and 800.
    int upperLimit = (parentView.getMeasuredWidth() - getMeasuredWidth())/2 + getMeasuredWidth();
    xy[0] = left + 2*getDimensionPx(Dimens.location_map_view_label_border_offset_horizontal);
    // If the label would reach the right limit, it moves to end at the pin; if that brings it
    // within one horizontal offset of the left limit, MIN_VALUE marks that neither side fits.
    if (xy[0] + width >= upperLimit) {
      xy[0] = left - width;
      if (xy[0] <= lowerLimit+getDimensionPx(Dimens.location_map_view_label_border_offset_horizontal)) {
        xy[0] = Integer.MIN_VALUE;
      }
    }

    if (xy[0] != Integer.MIN_VALUE) {
      xy[1] = top + getDimensionPx(Dimens.location_map_view_label_poi_offset_vertical);
    }
    else {
      // The fallback puts the label at the left limit and below the pin by half the label height
      // plus the radius, flipping it above the pin when that baseline would reach the view's
      // bottom.
      xy[0] = lowerLimit + getDimensionPx(Dimens.location_map_view_label_border_offset_horizontal);
      xy[1] = top + getDimensionPx(Dimens.location_map_view_label_poi_offset_vertical);
      xy[1] = xy[1] + labelRect.height() / 2 + poiRadius;
      if (xy[1] >= getMeasuredHeight()) {
        xy[1] = top - getDimensionPx(Dimens.location_map_view_label_border_offset_horizontal) - poiRadius;
      }
    }

    // Shifting the baseline-relative box by the text origin puts it around the text drawn at that
    // same point.
    labelRect.offset(xy[0], xy[1]);

    // draws the label background
    Rect border = labelRect;
    // border is labelRect itself, and one paint is reused, so style and color are reset before
    // each drawRect; the fill is black when g.r returns true for the context, white otherwise.
    borderPaint.setStyle(Paint.Style.FILL);
    borderPaint.setColor(android.support.v4.media.session.g.r(context) ? Color.BLACK : Color.WHITE);
    canvas.drawRect(border, borderPaint);

    // draws the label border
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(getDimensionPx(Dimens.location_map_view_label_border_width));
    borderPaint.setColor(context.getColor(ColorResources.idokep_blue_tab));
    canvas.drawRect(border, borderPaint);

    canvas.drawText(label, xy[0], xy[1], labelPaint);
  }

  public void setPinPosition(GeoPosition pinPosition) {
    this.pinPosition = pinPosition;
  }

}
