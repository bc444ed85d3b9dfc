package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Stand-in for the mobile ads SDK's ad request base (the SDK is not served): built with the request's values,
 * read back for its ad unit id.
 */
public abstract class m {
    public m(String adUnitId, LinkedHashSet keywords, String requestAgent, LinkedHashMap customTargeting, Bundle extras,
             HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap customParameters, String contentUrl) {
    }

    public abstract String m();
}
