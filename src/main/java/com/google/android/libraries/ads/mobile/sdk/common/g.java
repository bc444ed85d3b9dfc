/*
 * Request type built from all the targeting values passed to m's constructor. It also keeps the ad
 * unit id in its own field i, and m() returns that field.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class g extends m {
    public final String i;

    public g(String adUnitId, LinkedHashSet keywords, String requestAgent, LinkedHashMap customTargeting, Bundle extras, HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap customParameters, String contentUrl) {
        super(adUnitId, keywords, requestAgent, customTargeting, extras, categoryExclusions, neighboringContentUrls, customParameters, contentUrl);
        // Throws NullPointerException on a null id. This happens only after the superclass
        // constructor has already received that id.
        adUnitId.getClass();
        this.i = adUnitId;
    }

    @Override
    public final String m() {
        return i;
    }
}
