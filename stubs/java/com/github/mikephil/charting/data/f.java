// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart data: a/b largest/smallest value, c/d and e/f the same for the left and right axis,
 * g entry count, h/i range start/end, j mean x label length, k x labels, l_2 data sets.
 */
public class f {
    public float a, b, c, d, e, f;
    public int g, h, i;
    public float j;
    public List<String> k = new ArrayList<>();
    public List<e> l_2 = new ArrayList<>();

    /** Recomputes the bounds over every data set. */
    public void a(int start, int end) {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        for (e set : l_2) {
            a = Math.max(a, set.c);
            b = Math.min(b, set.d);
        }
        c = e = a;
        d = f = b;
    }
}
