// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.data;

/** One value at an x index. */
public class g {
    public final float value;
    public final int xIndex;

    public g(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
