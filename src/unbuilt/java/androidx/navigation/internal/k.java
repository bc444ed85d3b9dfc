/*
 * Predicate over strings: returns true when the collection from v.b() does not contain the given
 * string.
 */
package androidx.navigation.internal;

import androidx.navigation.v;

import kotlin.jvm.functions.Function1;

public final class k implements Function1 {
    public final byte a;
    public final v b;

    public k(v owner, byte kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds give the same result, and getClass() makes a null string throw
        // NullPointerException.
        switch (a) {
            case 0:
                String str = (String) obj;
                str.getClass();
                return Boolean.valueOf(!b.b().contains(str));
            default:
                String text = (String) obj;
                text.getClass();
                return Boolean.valueOf(!b.b().contains(text));
        }
    }
}
