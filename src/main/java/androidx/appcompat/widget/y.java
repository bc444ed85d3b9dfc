package androidx.appcompat.widget;

/**
 * One holder class shared by several of the app's parts, told apart by the kind byte: view bindings
 * (11 wizard, 12 webcam, 13 progress image), the application helper (14), and the medium (15) and
 * small (16) widget updaters. The six values are kept in the order they are passed.
 */
public final class y {
    public final byte a;
    public Object b_3;
    public Object c_2;
    public Object d;
    public Object e_2;
    public Object f_2;
    public Object g_2;

    public y(byte kind) {
        this.a = kind;
    }

    public y(Object b, Object c, Object d, Object e, Object f, Object g, byte kind) {
        this.a = kind;
        this.b_3 = b;
        this.c_2 = c;
        this.d = d;
        this.e_2 = e;
        this.f_2 = f;
        this.g_2 = g;
    }
}
