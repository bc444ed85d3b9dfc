package com.belrario.crowd.internal;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.Preference;

import java.util.Locale;

/**
 * Listener shared by the app's screens; kind selects the job. 5 and 6 (the dashboard's and the
 * user screen's toolbar) keep their view below the status bar, 8 (the map controls) keeps it above
 * the navigation bar, 12 (the first-run wizard) keeps it clear of both. 9 accepts a preference
 * change as it is. 10 labels the temperature chart's y axis in degrees, as its limit lines are.
 */
public final class f7 implements OnApplyWindowInsetsListener, Preference.OnPreferenceChangeListener,
        com.github.mikephil.charting.formatter.c {
    public final byte kind;

    public f7(byte kind) {
        this.kind = kind;
    }

    public f7(int kind) {
        this((byte) kind);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        switch (kind) {
            case 8:
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
                break;
            case 12:
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
                break;
            default:
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                break;
        }
        return insets;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }

    @Override
    public String b(float value) {
        return String.format(Locale.getDefault(), "%.1f", value) + " °C";
    }
}
