package androidx.compose.ui.focus;

/**
 * One view holder class shared by several of the app's view bindings (3 news card, 4 location
 * picker, 5 video player, 6 forecast day row, and the weather station chart), told apart by the
 * kind byte. The root view is b_3 and the views follow in the order they are passed.
 */
public final class l {
    public final byte a;
    public Object b_3;
    public Object c_2;
    public Object d_2;
    public Object e_2;
    public Object f;
    public Object g_2;
    public Object h_2;
    public Object i_2;
    public final Object[] views;

    public l(Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, byte kind) {
        this(kind, new Object[]{b, c, d, e, f, g, h, i});
    }

    /**
     * The weather station chart binding: the root and all of its views. WeatherStationChartView
     * reads the chart area (d_2), the Y axis label (e_2), the rows of the legend images (f), of
     * the X labels (g_2) and of the Y labels (h_2), and the space under the Y labels (i_2).
     */
    public l(Object... views) {
        this((byte) 0, views);
        this.f = views[11];
        this.g_2 = views[12];
        this.h_2 = views[13];
        this.i_2 = views[14];
    }

    private l(byte kind, Object[] views) {
        this.a = kind;
        this.views = views;
        this.b_3 = views[0];
        this.c_2 = views.length > 1 ? views[1] : null;
        this.d_2 = views.length > 2 ? views[2] : null;
        this.e_2 = views.length > 3 ? views[3] : null;
        this.f = views.length > 4 ? views[4] : null;
        this.g_2 = views.length > 5 ? views[5] : null;
        this.h_2 = views.length > 6 ? views[6] : null;
        this.i_2 = views.length > 7 ? views[7] : null;
    }
}
