// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.components;

/** The y axis a data set is plotted against. */
public enum l {
    LEFT, RIGHT
}
