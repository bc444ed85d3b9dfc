package hu.gallaren.idokepv3.widget.analytics;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.utils.ErrorReporter;

/**
 * Holds the collaborators of the widget analytics.
 */
public final class WidgetAnalytics {
    public final AppWidgetManager appWidgetManager;
    public final Context context;
    public final IdokepPreferences settings;
    public final SharedPreferences prefs;
    public static final AnalyticsCompanion Companion = new AnalyticsCompanion();

    /**
     * Stores the given references as passed; the ErrorReporter parameter is not kept in any field.
     */
    public WidgetAnalytics(Context context, IdokepPreferences idokepPreferences, SharedPreferences sharedPreferences, AppWidgetManager appWidgetManager, ErrorReporter errorReporter) {
        this.context = context;
        this.settings = idokepPreferences;
        this.prefs = sharedPreferences;
        this.appWidgetManager = appWidgetManager;
    }

    /**
     * Analytics stand-in: no analytics service is in the build, so a widget update is not sent.
     */
    public final void onWidgetUpdated() {
    }
}
