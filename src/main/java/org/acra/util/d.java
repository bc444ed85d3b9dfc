package org.acra.util;

import android.content.Context;

import androidx.core.app.LocaleManagerCompat;
import androidx.core.os.LocaleListCompat;

/** The app's locale helper (R8 filed it under acra's package; the app does not use acra). */
public final class d {

    private d() {
    }

    /** The language of the app's locale: the one chosen in the settings, else the device's. */
    public static String m(Context context) {
        LocaleListCompat locales = LocaleManagerCompat.getApplicationLocales(context);
        if (locales.isEmpty()) {
            locales = LocaleManagerCompat.getSystemLocales(context);
        }
        return locales.get(0).getLanguage();
    }
}
