// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.charts;

import android.graphics.RectF;

/** The chart's content area (b), inside the axis labels. */
public class ViewPort {
    public final RectF b = new RectF();
}
