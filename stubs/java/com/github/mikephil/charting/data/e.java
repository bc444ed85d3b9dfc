// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.l;

import java.util.ArrayList;
import java.util.List;

/**
 * A data set: a colours, b entries, c/d largest/smallest value, e sum of the values, i draw the
 * values, k the axis it is plotted against, l_2 highlight enabled.
 */
public class e {
    public final String label;
    public List<Integer> a = new ArrayList<>();
    public final List b;
    public float c;
    public float d;
    public float e;
    public boolean i = true;
    public l k = l.LEFT;
    public boolean l_2 = true;

    public e(String label, List entries) {
        this.label = label;
        this.b = entries;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        for (Object entry : entries) {
            float value = ((g) entry).value;
            c = Math.max(c, value);
            d = Math.min(d, value);
            e += value;
        }
    }
}
