package hu.gallaren.idokepv3.activity.settings;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.util.AttributeSet;

import androidx.appcompat.app.r;
import androidx.appcompat.app.s;
import androidx.appcompat.app.u;
import androidx.core.os.e;
import androidx.preference.ListPreference;

import java.util.Objects;

import org.acra.util.d;

public class LanguageListPreference extends ListPreference {

    public LanguageListPreference(Context context) {
        this(context, null);
    }

    public LanguageListPreference(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public LanguageListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public LanguageListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final String e() {
        return "blablablabal";
    }


    @Override
    public final void F(String value) {
        super.F(value);
        // Apply the selected language tag as the application-wide locale
        e localeList = e.a(value);
        s sharedState = u.a_2;
        Objects.requireNonNull(localeList);
        // On API 33 and later the tags go to the platform locale service. If u.c() returns null,
        // nothing is applied and the stored list in u.c_2 is not touched.
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = u.c();
            if (localeManager != null) {
                r.l(localeManager, LocaleList.forLanguageTags(localeList.c()));
                return;
            }
        } else if (!localeList.equals(u.c_2)) {
            // Written under u.h so that concurrent writers cannot interleave between setting the
            // list and calling u.a().
            synchronized (u.h) {
                u.c_2 = localeList;
                u.a();
                return;
            }
        }

    }

    @Override
    public final int D(String value) {
        return super.D(d.m(a_2));
    }

    @Override
    public final String E() {
        return d.m(a_2);
    }



}
