// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.components;

/** a: drawn at all, c: label offset in px, e: label colour. */
public class ComponentBase {
    public boolean a = true;
    public float c = 5f;
    public int e = 0xFF000000;

    public void setEnabled(boolean enabled) {
        a = enabled;
    }
}
