package hu.gallaren.idokepv3.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.LocaleManagerCompat;
import androidx.core.os.LocaleListCompat;
import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.data.remote.language.LanguageService;

// ==========================================
// ActivityBinding
// ==========================================
public final class ActivityBinding implements ViewBinding, LanguageService {
    /**
     * Two jobs stand under this name. Built over a context and the default SharedPreferences it
     * is the app settings: the language code sent with the requests and stored with the cached
     * weather rows. Built over views it is the binding of the zooming advert card, whose root is
     * the advert view itself.
     */
    private static final String KEY_LANGUAGE = "language_code";

    public final Context context;
    public final SharedPreferences preferences;
    public final View root;
    public final View zoomingAdView;

    public ActivityBinding(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.root = null;
        this.zoomingAdView = null;
    }

    public ActivityBinding(View root, View zoomingAdView) {
        this.context = root.getContext();
        this.preferences = null;
        this.root = root;
        this.zoomingAdView = zoomingAdView;
    }

    @Override public View getRoot() { return root; }

    /**
     * Stores the language of the app's locale: the one chosen in the settings, else the device's.
     * Reading the app locales may touch storage, so callers run this off the main thread.
     */
    public void updateLanguageCode() {
        LocaleListCompat locales = LocaleManagerCompat.getApplicationLocales(context);
        if (locales.isEmpty()) {
            locales = LocaleManagerCompat.getSystemLocales(context);
        }
        preferences.edit().putString(KEY_LANGUAGE, locales.get(0).getLanguage()).apply();
    }

    /** The stored language code, Hungarian until updateLanguageCode has run. */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, "hu");
    }
}
