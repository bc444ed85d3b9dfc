/*
 * Mutable request builder holding an ad unit id, a keyword set, two maps, an extras Bundle and two
 * string sets. The constructor creates all of these empty. Each setter b and c replaces one field
 * and returns a(). Subclasses override a() so that chained calls stay on their own type.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import dramerex.f01;

import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class n {
    public final String a_2;
    public String c;

    public final LinkedHashSet b;
    public final LinkedHashMap d_2;
    public Bundle e;
    public final HashSet f;
    public final HashSet g;
    public final LinkedHashMap h;
    public String i;

    public n(String adUnitId) {
        this.a_2 = adUnitId;
        this.b = new LinkedHashSet();
        this.d_2 = new LinkedHashMap();
        this.e = new Bundle();
        this.f = new HashSet();
        this.g = new HashSet();
        this.h = new LinkedHashMap();
    }

    /**
     * Every setter returns this result, so an override must return the same object for chaining to
     * keep working.
     */
    public n a() {
        return this;
    }

    public final n b(Bundle bundle) {
        // Bundle.deepCopy() is only available from API 26 on
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later the builder keeps its own copy, so later edits to the caller's
            // bundle don't reach it. Below API 26 the caller's bundle object itself is stored.
            bundle = bundle.deepCopy();
            bundle.getClass();
        }
        this.e = bundle;
        return a();
    }

    public final n c(Set urls) {
        // Replaces the set instead of merging into it, so URLs from any earlier call are dropped.
        this.g.clear();
        Iterator iterator = urls.iterator();

        while (iterator.hasNext()) {
            String url = (String) iterator.next();

            // Empty strings are logged through f01.c and skipped. For example, {"", "x"} keeps
            // only "x". A null element throws on length().
            if (url.length() == 0) {
                f01.c("Neighboring content URL should not be empty.", null);
            } else {
                this.g.add(url);
            }
        }

        return a();
    }
}
