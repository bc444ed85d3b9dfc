// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.components;

/** Where a limit line's label sits. */
public enum g {
    LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
