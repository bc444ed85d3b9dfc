package com.google.android.datatransport.cct.internal;

import android.view.View;

/**
 * One view-binding holder shared by several of the app's layouts, told apart by the kind byte:
 * 4 an hourly forecast row (root, sky icon, wind icon, rain probability, temperature, day, hour,
 * weather kind, rain wrapper), 5 the wizard's data download content (root, six status icons,
 * progress text, progress wrapper). The root is c_2; the other views are kept in the order the
 * callers read them.
 */
public final class s implements androidx.viewbinding.ViewBinding {
    public final byte a;
    public final Object b;
    public final Object c_2;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h_2;
    public final Object i;
    public final Object j;

    public s(Object root, Object first, Object second, Object third, Object fourth, Object fifth,
             Object sixth, Object seventh, Object eighth, byte kind) {
        this.a = kind;
        this.c_2 = root;
        this.d = first;
        this.e = second;
        this.b = third;
        this.f = fourth;
        this.g = fifth;
        this.h_2 = sixth;
        this.i = seventh;
        this.j = eighth;
    }

    @Override
    public View getRoot() {
        return (View) c_2;
    }
}
