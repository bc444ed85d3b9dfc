/*
 * An immutable, fixed-size list view over an array of alternating pairs, showing only the even
 * slots or only the odd ones.
 */
package com.google.common.collect;

import java.util.Objects;

public final class q2 extends o0 {
    public final transient Object[] c;
    public final transient boolean d;
    public final transient int e;

    public q2(final Object[] elements, final int n, final int length) {
        this.c = elements;
        this.d = (n != 0);
        this.e = length;
    }

    @Override
    public boolean g() {
        return true;
    }

    // Reads every second slot, starting at the odd one when d is set.
    @Override
    public Object get(final int n) {
        kotlin.reflect.jvm.internal.z2.k(n, this.e);
        return Objects.requireNonNull(this.c[n * 2 + (this.d ? 1 : 0)]);
    }

    @Override
    public int size() {
        return this.e;
    }
}
