/*
 * A single-instance enum wraps one private SharedPreferences file. initialize must run before any
 * other method, because mPrefs and mEditor stay null until then. Each setter writes one key
 * through the shared editor and flushes it at once, with either commit, which writes
 * synchronously, or apply, which updates memory at once and writes to disk in the background.
 * getUserName is the only reader here; mPrefs is public, so other code can read stored values
 * directly with the same key strings.
 */
package hu.gallaren.idokep.data.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import hu.gallaren.idokepv3.IdokepApplication;

public enum IdokepPreferences {
    INSTANCE;

    private static final String PREFS_NAME = "idokep-prefs-v3";
    /**
     * These strings are the keys stored on disk; changing any of them leaves values saved under
     * the old key unreachable.
     */
    private static final String PREFS_KEY_WIDGET_LAST_MEASURE = "last-widget-measure";
    private static final String PREFS_KEY_LAST_REFRESH = "last-refresh";
    private static final String PREFS_KEY_WEAR_LAST_MEASURE = "wear-last-measure";
    private static final String PREFS_KEY_LAST_TOKEN = "last-token";
    private static final String PREFS_KEY_PASSWORD = "password";
    private static final String PREFS_KEY_LAST_CITYNAME = "last-city-name";
    private static final String PREFS_KEY_SELECTED_CITY = "selected-city";
    private static final String PREFS_KEY_USER_PERMISSION = "user-permission";
    private static final String PREFS_KEY_USER_STATION = "user-has-station";
    private static final String PREFS_KEY_SHOW_STORY_GUIDE = "storyGuide";
    private static final String PREFS_KEY_MAPS_OPENED_IN_SESSION = "maps-opened-in-session";
    private static final String PREFS_KEY_DASHBOARD_FULLSCREEN_FORECAST = "dashboard-fullscreen-forecast";
    private static final String PREFS_KEY_DASHBOARD_MAP_ANIMATION = "dashboar-map-animation";
    private static final String PREFS_KEY_DASHBOARD_SKYMAP = "dashboar-map-sky";
    private static final String PREFS_KEY_DASHBOARD_RADAR = "dashboar-map-radar";
    private static final String PREFS_KEY_LOCATION_SOURCE = "location-source";
    private static final String PREFS_KEY_DASHBOARD_TEMPERATUREMAP = "dashboar-map-temperature";
    private static final String PREFS_KEY_LAST_PUSH_REFRESH = "last-push-refresh";
    private static final String PREFS_KEY_VIDEO_UPLOAD_BASE_URL = "video_upload_base_url";
    private static final String PREFS_KEY_SPLASH_LAST_SHOWN_TIMESTAMP = "splash-last-shown-timestamp";
    private static final String PREFS_KEY_USER_NAME = "user_name";
    private static final String PREFS_KEY_LAST_LOGIN_TIME = "last_login_time";
    private static final String PREFS_KEY_LAST_NOTIFICATION = "last-notification";
    private static final String PREFS_KEY_CITY_COORDINATES = "city_coordinates";
    private static final String PREFS_KEY_WIZARD_READY = "wizard_ready";
    private static final String PREFS_KEY_MENU_OPEN_COUNTER = "menu_open_counter";
    private static final String PREFS_KEY_APP_START_TIMESTAMP = "app-start-timestamp";
    private static final String PREFS_KEY_MORNING_PUSH_PROMO = "morning_push_promo";
    private static final String PREFS_KEY_GALLERY_TUTORIAL = "gallery_tutorial";
    /**
     * Prefix only: the widget id is appended, so widget 42 is stored under
     * "resizable_widget_content_order_42".
     */
    private static final String PREFS_KEY_RESIZABLE_WIDGET_CONTENT_ORDER =
            "resizable_widget_content_order_";
    private static final String PREFS_KEY_RATING_LAST_SHOWN = "rating-last-shown";
    private static final String PREFS_KEY_RATING_POINTS = "rating-points";
    private static final String PREFS_KEY_LOCKSCREEN_NOTIFICATION_LAST_CHECK =
            "notification-last-check";
    private static final String PREFS_KEY_TEMPERATURE_MAP_NETWORK_VARIANT =
            "map-temperature-network-variant";
    private static final String PREFS_KEY_TEMPERATURE_MAP_DOWNLOAD = "map-temperature-download";
    private static final String PREFS_KEY_CURRENT_TOKEN = "current_token_fcm";
    private static final String PREFS_KEY_AD_NEXT_CHECK = "next-ad-check";
    private static final String PREFS_KEY_AD_CHECK_DUE = "ad-check-due";
    private static final String PREFS_KEY_AD_STEP_COUNTER = "ad-step-counter";
    private static final String PREFS_KEY_AD_ENABLED = "ad-enabled";
    private static final String PREFS_KEY_CAN_SHOW_PERSONALIZED_AD = "consentObtained";
    private static final String PREFS_KEY_LATEST_ERROR_FIBONACCI_COUNT = "latest_fib_count";
    private static final String PREFS_KEY_ERROR_TIME_LIMIT = "error_time_limit";
    /**
     * The only public key, so code reading mPrefs outside this enum can use the same string.
     */
    public static final String PREFS_KEY_IXDATRA_ENABLED = "ixdatra-enabled";
    private static final String PREFS_KEY_SHOW_LOCATION_ON_MAP = "show_location_on_map";
    private static final String PREFS_KEY_SHOW_MAP_BOTTOM_BOX = "show_map_bottom_box";

    /**
     * Stays null until initialize runs; it is public and can be read directly.
     */
    public SharedPreferences mPrefs;
    /**
     * One editor serves every setter, because a SharedPreferences editor can keep being used after
     * commit or apply.
     */
    private SharedPreferences.Editor mEditor;

    public final void initialize(final IdokepApplication context) {
        // MODE_PRIVATE limits the file to this app's user id.
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    public final void setShowMapBottomBox(final boolean show) {
        mEditor.putBoolean(PREFS_KEY_SHOW_MAP_BOTTOM_BOX, show);
        // commit blocks until the value is written and returns a success flag, which is ignored
        // here.
        mEditor.commit();
    }

    public final void setShowLocationOnMap(final boolean show) {
        mEditor.putBoolean(PREFS_KEY_SHOW_LOCATION_ON_MAP, show);
        mEditor.commit();
    }

    public final void setRatingLastShown(final long lastShown) {
        mEditor.putLong(PREFS_KEY_RATING_LAST_SHOWN, lastShown);
        // apply returns at once, and the new value is already visible to reads through mPrefs.
        mEditor.apply();
    }

    public final void setRatingPoints(final int points) {
        mEditor.putInt(PREFS_KEY_RATING_POINTS, points);
        mEditor.apply();
    }

    public final void setResizableWidgetContentOrder(final int widgetId, final int order) {
        // The key is built per widget id, so each widget keeps its own order value.
        mEditor.putInt(PREFS_KEY_RESIZABLE_WIDGET_CONTENT_ORDER + widgetId, order).commit();
    }

    /**
     * Only ever writes false; no method in this enum sets the flag back to true.
     */
    public final void hideStoryGuide() {
        mEditor.putBoolean(PREFS_KEY_SHOW_STORY_GUIDE, false);
        mEditor.apply();
    }

    public final void setSplashLastShownTimestamp(final long splashLastShownTimestamp) {
        mEditor.putLong(PREFS_KEY_SPLASH_LAST_SHOWN_TIMESTAMP, splashLastShownTimestamp);
        mEditor.apply();
    }

    public final void setUserHasStation(final boolean hasStation) {
        mEditor.putBoolean(PREFS_KEY_USER_STATION, hasStation);
        mEditor.commit();
    }

    public final void setUserName(final String userName) {
        mEditor.putString(PREFS_KEY_USER_NAME, userName);
        mEditor.commit();
    }

    public final void setPassword(final String password) {
        mEditor.putString(PREFS_KEY_PASSWORD, password);
        mEditor.commit();
    }

    public final void setUserPermission(final int permission) {
        mEditor.putInt(PREFS_KEY_USER_PERMISSION, permission);
        // Unlike the account values above, this one is flushed with apply, not commit.
        mEditor.apply();
    }

    public final void setVideoUploadBaseUrl(final String videoUploadBaseUrl) {
        mEditor.putString(PREFS_KEY_VIDEO_UPLOAD_BASE_URL, videoUploadBaseUrl).apply();
    }

    public final void setIxdatraEnabled(final boolean enabled) {
        mEditor.putBoolean(PREFS_KEY_IXDATRA_ENABLED, enabled).apply();
    }

    public final void setWearLastMeasure(final int wearLastMeasure) {
        mEditor.putInt(PREFS_KEY_WEAR_LAST_MEASURE, wearLastMeasure);
        mEditor.apply();
    }

    public final void setWidgetLastMeasure(final int widgetLastMeasure) {
        mEditor.putInt(PREFS_KEY_WIDGET_LAST_MEASURE, widgetLastMeasure);
        mEditor.apply();
    }

    public final void setLastRefresh(final long lastRefresh) {
        mEditor.putLong(PREFS_KEY_LAST_REFRESH, lastRefresh);
        mEditor.apply();
    }

    public final void setWizardReady() {
        mEditor.putBoolean(PREFS_KEY_WIZARD_READY, true);
        mEditor.commit();
    }

    public final void removeCityCoordinates() {
        // Removes the entry entirely rather than storing an empty value, so later reads fall back
        // to their defaults.
        mEditor.remove(PREFS_KEY_CITY_COORDINATES).apply();
    }

    public final String getUserName() {
        // Returns null when setUserName has never stored a value.
        return mPrefs.getString(PREFS_KEY_USER_NAME, null);
    }

    public final void incrementMorningPushPromo() {
        // Read-modify-write: the current count, defaulting to 0, is read and stored plus one, so
        // the first call stores 1 and the second stores 2.
        mEditor.putInt(
                PREFS_KEY_MORNING_PUSH_PROMO,
                mPrefs.getInt(PREFS_KEY_MORNING_PUSH_PROMO, 0) + 1).commit();
    }

    /**
     * Same increment as above, but flushed with apply. The in-memory value changes at once, so an
     * immediate second call still counts up from the new value.
     */
    public final void incrementGalleryTutorial() {
        mEditor.putInt(
                PREFS_KEY_GALLERY_TUTORIAL,
                mPrefs.getInt(PREFS_KEY_GALLERY_TUTORIAL, 0) + 1);
        mEditor.apply();
    }

    public final void setAdEnabled(final boolean adEnabled) {
        mEditor.putBoolean(PREFS_KEY_AD_ENABLED, adEnabled);
        mEditor.commit();
    }

    /**
     * The time is stored as a raw long, and no unit or clock is applied here.
     */
    public final void setNextAdCheck(final long time) {
        mEditor.putLong(PREFS_KEY_AD_NEXT_CHECK, time);
        mEditor.commit();
    }

    public final void setAdCheckDue(final boolean due) {
        mEditor.putBoolean(PREFS_KEY_AD_CHECK_DUE, due);
        mEditor.commit();
    }

    /**
     * Stored as given, with no increment or range check in this method.
     */
    public final void setAdStepCounter(final int counter) {
        mEditor.putInt(PREFS_KEY_AD_STEP_COUNTER, counter);
        mEditor.commit();
    }

    /**
     * Overwrites any earlier start time rather than keeping the first one.
     */
    public final void setAppStartTimestamp(final long appStartTimestamp) {
        mEditor.putLong(PREFS_KEY_APP_START_TIMESTAMP, appStartTimestamp);
        mEditor.apply();
    }

    public final void setCanShowPersonalizedAd(final boolean canShow) {
        mEditor.putBoolean(PREFS_KEY_CAN_SHOW_PERSONALIZED_AD, canShow).apply();
    }

    public final void setDashboardFullscreenForecast(final boolean flag) {
        mEditor.putBoolean(PREFS_KEY_DASHBOARD_FULLSCREEN_FORECAST, flag);
        mEditor.apply();
    }

    public final void setDashboardMapAnimation(final boolean flag) {
        mEditor.putBoolean(PREFS_KEY_DASHBOARD_MAP_ANIMATION, flag);
        mEditor.apply();
    }

    public final void setDashboardMapRadar(final boolean flag) {
        mEditor.putBoolean(PREFS_KEY_DASHBOARD_RADAR, flag);
        mEditor.apply();
    }

    public final void setDashboardMapSky(final boolean flag) {
        mEditor.putBoolean(PREFS_KEY_DASHBOARD_SKYMAP, flag);
        mEditor.apply();
    }

    public final void setDashboardMapTemperature(final boolean flag) {
        mEditor.putBoolean(PREFS_KEY_DASHBOARD_TEMPERATUREMAP, flag);
        mEditor.apply();
    }

    /**
     * commit is chained onto the put, so the write is finished before the method returns.
     */
    public final void setLastLoginTime(final long time) {
        mEditor.putLong(PREFS_KEY_LAST_LOGIN_TIME, time).commit();
    }

    public final void setLastNotification(final long lastNotification) {
        mEditor.putLong(PREFS_KEY_LAST_NOTIFICATION, lastNotification);
        mEditor.apply();
    }

    public final void setLastPushRefresh(final long lastPushRefresh) {
        mEditor.putLong(PREFS_KEY_LAST_PUSH_REFRESH, lastPushRefresh);
        mEditor.apply();
    }

    public final void setLastCityName(final String cityName) {
        mEditor.putString(PREFS_KEY_LAST_CITYNAME, cityName);
        mEditor.apply();
    }

    public final void setLastToken(final String token) {
        mEditor.putString(PREFS_KEY_LAST_TOKEN, token);
        mEditor.apply();
    }

    /**
     * Stored as an int with no validation of the variant value.
     */
    public final void setMapTemperatureNetworkVariant(final int networkVariant) {
        mEditor.putInt(PREFS_KEY_TEMPERATURE_MAP_NETWORK_VARIANT, networkVariant);
        mEditor.apply();
    }

    /**
     * The long passed in is stored as is under the download key.
     */
    public final void setMapTemperatureDownload(final long downloadId) {
        mEditor.putLong(PREFS_KEY_TEMPERATURE_MAP_DOWNLOAD, downloadId);
        mEditor.apply();
    }

    /**
     * Kept under its own key, separate from the value written by setLastToken.
     */
    public final void setCurrentTokenFcm(final String token) {
        mEditor.putString(PREFS_KEY_CURRENT_TOKEN, token);
        mEditor.apply();
    }

    public final void setMapsOpenedInSession(final int mapsOpenedInSession) {
        mEditor.putInt(PREFS_KEY_MAPS_OPENED_IN_SESSION, mapsOpenedInSession);
        mEditor.apply();
    }

    /**
     * Stores the given counter value; callers must compute any increment themselves.
     */
    public final void setMenuOpenCounter(final int counter) {
        mEditor.putInt(PREFS_KEY_MENU_OPEN_COUNTER, counter);
        mEditor.apply();
    }

    /**
     * The int parameter is stored unchanged under the notification-last-check key.
     */
    public final void setNotificationLastCheck(final int counter) {
        mEditor.putInt(PREFS_KEY_LOCKSCREEN_NOTIFICATION_LAST_CHECK, counter);
        mEditor.apply();
    }
}
