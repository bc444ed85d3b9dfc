// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.components;

/** X axis position. */
public enum j {
    TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
}
