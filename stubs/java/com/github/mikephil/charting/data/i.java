// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A line. n: draw circles, o: cubic, p: cubic intensity, q: line width, r: circle colours,
 * s: circle hole colour, t: circle radius, u: draw filled, v: draw circle holes.
 */
public class i extends e {
    public boolean n = true;
    public boolean o;
    public float p = 0.2f;
    public float q = 1f;
    public List<Integer> r;
    public int s = 0xFFFFFFFF;
    public float t = 4f;
    public boolean u;
    public boolean v = true;

    public i(String label, List entries) {
        super(label, entries);
    }
}
