// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.formatter;

/** Y axis label formatter. */
public interface c {
    String b(float value);
}
