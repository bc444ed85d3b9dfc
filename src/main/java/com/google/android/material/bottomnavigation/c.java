package com.google.android.material.bottomnavigation;

import java.time.ZonedDateTime;

/**
 * R8-merged stateless helper: the stored-date reader of the Room rows (dates are stored as
 * ZonedDateTime.toString()) and the banner load listener that leaves the outcome to the banner
 * view. Callers also hand it on as a plain marker object (clock, mapper settings) that nothing
 * reads.
 */
public final class c implements com.google.android.libraries.ads.mobile.sdk.common.e {

    public static ZonedDateTime h(String value) {
        return ZonedDateTime.parse(value);
    }
}
