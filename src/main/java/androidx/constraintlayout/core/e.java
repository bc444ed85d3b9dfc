package androidx.constraintlayout.core;

import java.util.Comparator;

/**
 * The app's comparators that R8 filed under constraintlayout's package (the library has no class of
 * this name): kind 7 orders the stored locations (snackbar.d.c). Its body is in no file of the
 * sources.
 */
public final class e implements Comparator<Object> {
    public final byte kind;

    public e(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        throw new UnsupportedOperationException("comparator kind " + kind + ": body not in the sources");
    }
}
