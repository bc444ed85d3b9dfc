package com.google.firebase.crashlytics.internal.persistence;

/**
 * The app's holder filed under this name (kind 5): the views of the dashboard layout. b is the
 * root drawer, c the toolbar binding, d the bottom navigation, e the left drawer, f the root drawer
 * again (the two drawers the round menus close), g the left round menu, h the right one.
 */
public final class c {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final byte kind;

    public c(Object b, Object c, Object d, Object e, Object f, Object g, Object h, byte kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.kind = kind;
    }
}
