package com.google.protobuf;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;

/**
 * R8-merged holder; kind selects the job. As a view binding (kinds 5, 6, 8, 9 and the card
 * layouts) b_3 is the root view and c, d_2 the views the code reads; kinds 1 and 2 hold a
 * repository's parts (1: cognition Api source, preferences, error reporter; 2: map overlay remote
 * source, renderer, error reporter).
 */
public final class j0 implements ViewBinding {
    public final Object b_3;
    public final Object c;
    public final Object d_2;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final byte kind;

    public j0(Object b_3, Object c, Object d_2, byte kind) {
        this(b_3, c, d_2, null, null, null, null, null, kind);
    }

    /** The maps card: root card, page indicator, pager, legend layout. */
    public j0(View cardView, View indicator, View pager, View layout) {
        this(cardView, pager, layout, indicator, null, null, null, null, (byte) 0);
    }

    /** The card list screen: root, cognition button, background, second background, night overlay, list, refresh layout, author text. */
    public j0(View root, View button, View background, View secondBackground, View overlay, View recycler, View refreshLayout, View author) {
        this(root, recycler, refreshLayout, button, background, secondBackground, overlay, author, (byte) 0);
    }

    private j0(Object b_3, Object c, Object d_2, Object e, Object f, Object g, Object h, Object i, byte kind) {
        this.b_3 = b_3;
        this.c = c;
        this.d_2 = d_2;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.kind = kind;
    }

    /** Inflates activity_fullscreen_ad: root, c the close button, d_2 the ad image. */
    public static j0 e(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutResources.activity_fullscreen_ad, null, false);
        int id = ResourceIds.img_close_ad;
        View close = ViewBindings.findChildViewById(root, id);
        if (close != null) {
            id = ResourceIds.img_fullscreen_ad;
            View image = ViewBindings.findChildViewById(root, id);
            if (image != null) {
                return new j0(root, close, image, (byte) 9);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return (View) b_3;
    }
}
