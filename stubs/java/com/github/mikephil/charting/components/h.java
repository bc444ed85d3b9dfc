// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.components;

/** A horizontal limit line at a y value with a label: i label position, g_2 line colour, e text colour. */
public class h extends ComponentBase {
    public final String label;
    public final float limit;
    public g i = g.RIGHT_TOP;
    public int g_2 = 0xFFFF0000;
    public float textSize = 10f;

    public h(String label, float limit) {
        this.label = label;
        this.limit = limit;
    }

    /** Label text size in dp. */
    public void a(float size) {
        textSize = size;
    }
}
