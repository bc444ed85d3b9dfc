/*
 * Keeps only the ad unit id, which m() returns; the sizes, the listener and the other request
 * values are dropped.
 */
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.m;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for the mobile ads SDK's banner request (the SDK is not served): the request's values and its sizes.
 */
public final class f extends m {
    private final String adUnitId;

    public f(String adUnitId, LinkedHashSet keywords, String requestAgent, LinkedHashMap customTargeting, Bundle extras,
             HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap customParameters, String contentUrl,
             b adSize, List adSizes, Object adSizeListener, boolean manualImpressions) {
        super(adUnitId, keywords, requestAgent, customTargeting, extras, categoryExclusions, neighboringContentUrls,
                customParameters, contentUrl);
        this.adUnitId = adUnitId;
    }

    @Override
    public String m() {
        return adUnitId;
    }
}
