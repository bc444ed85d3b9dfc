/*
 * Predicate over navigation entries z: returns true when the map k_2 of the owner j has no key
 * equal to the entry's b_3.a_2.
 */
package androidx.navigation.internal;

import androidx.navigation.z;

import kotlin.jvm.functions.Function1;

public final class h implements Function1 {
    public final byte a;
    public final j b;

    public h(j owner, byte kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds run the same test, and getClass() makes a null entry throw
        // NullPointerException before the lookup.
        switch (a) {
            case 0:
                z entry = (z) obj;
                entry.getClass();
                return Boolean.valueOf(!b.k_2.containsKey(entry.b_3.a_2));
            default:
                z otherEntry = (z) obj;
                otherEntry.getClass();
                return Boolean.valueOf(!b.k_2.containsKey(otherEntry.b_3.a_2));
        }
    }
}
