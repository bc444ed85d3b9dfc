// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.components;

/** The chart's legend (the charts here draw none when it is disabled). */
public class Legend extends ComponentBase {
}
