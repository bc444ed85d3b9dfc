package androidx.media3.common.audio;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.google.gson.Gson;

/**
 * The SDK's helpers its callers reach under this name: JSON of a stored sample and the WebView
 * version.
 */
public final class h {

    private static final Gson GSON = new Gson();

    /** Serialises a sample or record to JSON for storage. */
    public static String h(Object value) {
        return GSON.toJson(value);
    }

    /** The installed WebView's version name, or null when no WebView package is known. */
    public static String g() {
        PackageInfo info = WebView.getCurrentWebViewPackage();
        return info != null ? info.versionName : null;
    }
}
