// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.formatter;

/** X axis label formatter: turns an x value string into its label. */
public interface b {
    String o(String value);
}
