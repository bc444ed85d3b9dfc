// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.b;
import com.github.mikephil.charting.data.e;
import com.github.mikephil.charting.data.g;

/** Bar chart: one bar per entry in its x slot. d0 highlight arrow, e0 values above the bars, f0 bar shadow. */
public class a extends ChartBase {
    public boolean d0;
    public boolean e0 = true;
    public boolean f0;

    public a(Context context) {
        super(context);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float xFor(int index) {
        int slots = Math.max(1, slots());
        return u.b.left + u.b.width() * (index + 0.5f) / slots;
    }

    @Override
    public void drawData(Canvas canvas, e set, int color) {
        float slot = u.b.width() / Math.max(1, slots());
        float half = slot * (1 - ((b) set).n) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        for (Object o : set.b) {
            g entry = (g) o;
            float x = xFor(entry.xIndex);
            canvas.drawRect(x - half, yFor(entry.value), x + half, yFor(Math.max(minValue(), 0f)), paint);
        }
    }
}
