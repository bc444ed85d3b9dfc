// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.data;

/** Bar chart data; m is the space between bar groups. */
public class a extends f {
    public float m = 0.8f;
}
