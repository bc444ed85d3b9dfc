package com.google.firebase.messaging;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import hu.gallaren.idokepv3.ResourceIds;

/**
 * The app's view binding that R8 filed under firebase-messaging's package (the library has no
 * class of this name; the layouts' generated bindings were merged into it): the toolbar layout
 * (k), the webcam card (kind 24: root, page indicator, pager, "more" wrapper) and the photo
 * source dialog (kind 25: root, cancel, negative, positive buttons). b_3 is the root in all. The
 * dashboard reads the toolbar binding's root and toolbar as d / e, the user screen as d_2 / e_2.
 */
public final class p {
    public final Object b_3;
    public final Object c;
    public final Object d;
    public final Object d_2;
    public final Object e;
    public final Object e_2;

    public p(Object root, Object c, Object d_2, Object e_2, byte kind) {
        this.b_3 = root;
        this.c = c;
        this.d = null;
        this.d_2 = d_2;
        this.e = null;
        this.e_2 = e_2;
    }

    private p(View root, View toolbar, View citySpinner) {
        this.b_3 = root;
        this.c = citySpinner;
        this.d = root;
        this.d_2 = root;
        this.e = toolbar;
        this.e_2 = toolbar;
    }

    /** Binds layout/toolbar: the root (insets view), the toolbar and the city spinner. */
    public static p k(View view) {
        int id = ResourceIds.toolbar;
        View toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = ResourceIds.spinner_city_toolbar;
            View citySpinner = ViewBindings.findChildViewById(view, id);
            if (citySpinner != null) {
                return new p(view, toolbar, citySpinner);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
