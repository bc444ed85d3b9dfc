package hu.gallaren.idokepv3.activity.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.ListPreference;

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
    public final String getKey() {
        return "blablablabal";
    }


    @Override
    public final void setValue(String value) {
        super.setValue(value);
        // Apply the selected language tag as the application-wide locale. On API 33 and later the
        // tags go to the platform locale service; below it AppCompat stores and applies the list.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(value));
    }

    @Override
    public final int findIndexOfValue(String value) {
        return super.findIndexOfValue(d.m(getContext()));
    }

    @Override
    public final String getValue() {
        return d.m(getContext());
    }



}
