// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Bars. n: space between bars (part of a slot), o: draw the value above, p: shadow colour,
 * q: highlight alpha, r: stack labels, m: highlight colour.
 */
public class b extends e {
    public float n = 0.15f;
    public boolean o;
    public int p;
    public int q = 120;
    public String[] r;
    public int m;

    public b(String label, List entries) {
        super(label, entries);
    }
}
