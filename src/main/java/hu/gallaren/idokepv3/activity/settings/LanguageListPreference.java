package hu.gallaren.idokepv3.activity.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.ListPreference;

import hu.gallaren.idokepv3.settings.SettingsBase;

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
        // The requests and the weather follow the chosen language (e1 kind 27), not only from the next start on.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new androidx.compose.foundation.gestures.e1(dagger.hilt.android.EntryPointAccessors.fromApplication(getContext(), SettingsBase.class), null, (byte) 27));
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
