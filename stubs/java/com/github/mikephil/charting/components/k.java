// Stand-in for MPAndroidChart (JitPack only, not served here), under the names the app ships it with; only the members the app uses.
package com.github.mikephil.charting.components;

/**
 * X axis. f_2: grid lines, n: keep the first and last label inside, m: draw every m-th label,
 * q: position, o: avoid clipping, l: space between labels in characters, p: label formatter.
 */
public class k extends ComponentBase {
    public boolean f_2 = true;
    public boolean n;
    public boolean o;
    public int l = 4;
    public int m = 1;
    public j q = j.TOP;
    public com.github.mikephil.charting.formatter.b p;
}
