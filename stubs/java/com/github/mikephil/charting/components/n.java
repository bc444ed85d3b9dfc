// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Y axis. f_2: grid lines, g: axis line, h: limit lines, i: label formatter, m_2: label count,
 * n: force that label count, o/p: fixed minimum/maximum (NaN = from the data), q: space above
 * the data in percent, u: label position.
 */
public class n extends ComponentBase {
    public boolean f_2 = true;
    public boolean g = true;
    public final List<h> h = new ArrayList<>();
    public com.github.mikephil.charting.formatter.c i;
    public int m_2 = 6;
    public boolean n;
    public float o = Float.NaN;
    public float p = Float.NaN;
    public float q = 10f;
    public m u = m.OUTSIDE_CHART;
}
