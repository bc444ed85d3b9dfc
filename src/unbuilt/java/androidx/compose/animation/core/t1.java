/*
 * Builds nine pairs when the class loads, joining shared values from f with float thresholds
 * (mostly 1.0, plus 0.01 and 0.4), and passes the array to kotlin.collections.i0.t; a stays 0.
 */
package androidx.compose.animation.core;

public abstract class t1 {
    public static final int a;

    static {
        a = 0;
        kotlin.p[] pairArr = new kotlin.p[9];

        pairArr[0] = new kotlin.p(f.k, 1.0F);
        pairArr[1] = new kotlin.p(f.q, 1.0F);
        pairArr[2] = new kotlin.p(f.p, 1.0F);
        pairArr[3] = new kotlin.p(f.j, 0.01F);
        pairArr[4] = new kotlin.p(f.r, 1.0F);
        pairArr[5] = new kotlin.p(f.n_2, 1.0F);
        pairArr[6] = new kotlin.p(f.o_2, 1.0F);
        pairArr[7] = new kotlin.p(f.l, 0.4F);
        pairArr[8] = new kotlin.p(f.m_2, 0.4F);

        kotlin.collections.i0.t(pairArr);
    }
}
