// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.e;
import com.github.mikephil.charting.data.g;
import com.github.mikephil.charting.data.i;

/** A line per data set through its entries, with circles at the points. */
public class LineChart extends ChartBase {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float xFor(int index) {
        int slots = slots();
        return slots <= 1 ? u.b.centerX() : u.b.left + u.b.width() * index / (slots - 1);
    }

    @Override
    public void drawData(Canvas canvas, e set, int color) {
        i line = (i) set;
        Path path = new Path();
        for (int n = 0; n < set.b.size(); n++) {
            g entry = (g) set.b.get(n);
            if (n == 0) path.moveTo(xFor(entry.xIndex), yFor(entry.value));
            else path.lineTo(xFor(entry.xIndex), yFor(entry.value));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line.q * density);
        paint.setColor(color);
        canvas.drawPath(path, paint);
        if (line.n) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.r == null || line.r.isEmpty() ? color : line.r.get(0));
            for (Object o : set.b) {
                g entry = (g) o;
                canvas.drawCircle(xFor(entry.xIndex), yFor(entry.value), line.t * density / 2, paint);
            }
        }
    }
}
