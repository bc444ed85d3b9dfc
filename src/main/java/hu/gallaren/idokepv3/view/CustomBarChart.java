/*
 * Paints horizontal color bands behind a chart. setBackgroundColors stores the colors and each
 * band's share of the height, and onDraw fills the bands inside the rectangle u.b before the
 * superclass draws the chart over them.
 */
package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CustomBarChart extends com.github.mikephil.charting.charts.a {

  public Paint barPaint;

  public int[] backgroundColors;

  public float segmentRatio;

  @Override
  public final void g() {
    super.g();
    barPaint = new Paint();
    barPaint.setStyle(Paint.Style.FILL);
  }

  // Fills the content area with horizontal bands, one per background color.
  @Override
  public final void onDraw(Canvas canvas) {
      if (backgroundColors != null && backgroundColors.length > 0) {
          for (int i = 0; i < backgroundColors.length; i++) {
              float rectTop = u.b.top + u.b.height() * (i*segmentRatio);
              float rectBottom = u.b.top + u.b.height() * ((i+1)*segmentRatio);
              barPaint.setColor(backgroundColors[i]);
              canvas.drawRect(u.b.left, rectTop, u.b.right, rectBottom, barPaint);
          }
      }
    super.onDraw(canvas);
  }

  public void setBackgroundColors(int... colors) {
      this.backgroundColors = colors;
      // With four colors the ratio is 0.25, so band 2 spans from 50% to 75% of u.b's height; an
      // empty call leaves zero bands and turns the grid background on instead.
      segmentRatio = 1f / colors.length;
      CustomBarChart.this.setDrawGridBackground(colors.length <= 0);
  }

  public CustomBarChart(Context context) {
    super(context);
    d0 = false;
    e0 = true;
    f0 = false;
  }

  public CustomBarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    d0 = false;
    e0 = true;
    f0 = false;
  }

}
