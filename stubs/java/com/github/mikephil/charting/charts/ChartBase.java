// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.g;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.components.j;
import com.github.mikephil.charting.components.k;
import com.github.mikephil.charting.components.n;
import com.github.mikephil.charting.data.e;
import com.github.mikephil.charting.data.f;

import java.util.Locale;

/** Draws the x labels, the left y axis labels, the limit lines and (through drawData) the data sets. */
public abstract class ChartBase extends ViewGroup {
    public final ViewPort u = new ViewPort();
    public f data;
    public final Legend legend = new Legend();
    public final k xAxis = new k();
    public final n axisLeft = new n();
    public final n axisRight = new n();
    public String description = "";
    public boolean touchEnabled = true;
    public boolean drawGridBackground = true;
    public float extraRightOffset;
    public Paint paint;
    public float density;

    public ChartBase(Context context) {
        this(context, null);
    }

    public ChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        g();
    }

    /**
     * The body is empty in this stub, while the library's chart lays each child view out over its
     * full bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Sets up the drawing tools; subclasses add their own after calling this. */
    public void g() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        density = getResources().getDisplayMetrics().density;
    }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    /**
     * The text is stored but never drawn in this stub, unlike the library, which draws the
     * description in a corner of the chart.
     */
    public void setDescription(String text) { description = text; }
    /**
     * The legend is never drawn in this stub, unlike the library, which draws the data sets'
     * legend.
     */
    public Legend getLegend() { return legend; }
    /**
     * Only the flag is stored, and no touch handling reads it here, whereas the library's chart
     * uses it to turn its gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }
    public k getXAxis() { return xAxis; }
    public n getAxisLeft() { return axisLeft; }
    public n getAxisRight() { return axisRight; }

    public void setData(f data) {
        this.data = data;
        c();
    }

    /** Takes the data and axis settings again and redraws. */
    public void c() {
        updateContentRect(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContentRect(w, h);
    }

    private void updateContentRect(int w, int h) {
        float labels = 12 * density;
        u.b.set(axisLeft.a ? 3 * labels : labels / 2, xAxis.a && xAxis.q == j.TOP ? labels * 1.5f : labels / 2,
                w - labels / 2 - extraRightOffset * density, h - (xAxis.a && xAxis.q != j.TOP ? labels * 1.5f : labels / 2));
    }

    public float minValue() {
        return !Float.isNaN(axisLeft.o) ? axisLeft.o : data == null || data.l_2.isEmpty() ? 0f : data.d;
    }

    public float maxValue() {
        if (!Float.isNaN(axisLeft.p)) return axisLeft.p;
        float max = data == null || data.l_2.isEmpty() ? 1f : data.c;
        return max + Math.abs(max - minValue()) * axisLeft.q / 100f;
    }

    public float yFor(float value) {
        float min = minValue(), max = maxValue();
        float range = max - min == 0 ? 1 : max - min;
        return u.b.bottom - (value - min) / range * u.b.height();
    }

    public int slots() {
        return data == null ? 0 : Math.max(data.k.size(), data.g);
    }

    public abstract float xFor(int index);

    public abstract void drawData(Canvas canvas, e set, int color);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(u.b, paint);
        }
        // With no data this stub draws nothing more, where the library draws its no-data text.
        if (data == null) return;
        for (e set : data.l_2) {
            drawData(canvas, set, set.a.isEmpty() ? 0xFF8CEAFF : set.a.get(0));
        }
        paint.setStyle(Paint.Style.FILL);
        for (h line : axisLeft.h) {
            float y = yFor(line.limit);
            paint.setColor(line.g_2);
            canvas.drawLine(u.b.left, y, u.b.right, y, paint);
            paint.setColor(line.e);
            paint.setTextSize(line.textSize * density);
            boolean left = line.i == g.LEFT_TOP || line.i == g.LEFT_BOTTOM;
            boolean top = line.i == g.LEFT_TOP || line.i == g.RIGHT_TOP;
            paint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(line.label, left ? u.b.left + 4 * density : u.b.right - 4 * density, top ? y - 4 * density : y + line.textSize * density, paint);
        }
        paint.setTextSize(10 * density);
        if (xAxis.a) {
            paint.setColor(xAxis.e);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.q == j.TOP ? u.b.top - 4 * density : u.b.bottom + 12 * density;
            for (int i = 0; i < data.k.size(); i += Math.max(1, xAxis.m)) {
                String label = xAxis.p != null ? xAxis.p.o(data.k.get(i)) : data.k.get(i);
                canvas.drawText(label, xFor(i), y, paint);
            }
        }
        if (axisLeft.a) {
            paint.setColor(axisLeft.e);
            paint.setTextAlign(Paint.Align.RIGHT);
            int count = Math.max(2, axisLeft.m_2);
            float min = minValue(), max = maxValue();
            for (int i = 0; i < count; i++) {
                float value = min + (max - min) * i / (count - 1);
                String label = axisLeft.i != null ? axisLeft.i.b(value) : String.format(Locale.getDefault(), "%.0f", value);
                canvas.drawText(label, u.b.left - 4 * density, yFor(value) + 4 * density, paint);
            }
        }
    }
}
