package org.slf4j.helpers;

import android.net.Uri;

import java.util.Map;

/**
 * The app's URL helper that R8 filed under slf4j's package (slf4j has no class of this name):
 * p returns the url with each pair appended as a query parameter (CloudflareTrace.appendParams).
 */
public final class j {
    public static String p(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
