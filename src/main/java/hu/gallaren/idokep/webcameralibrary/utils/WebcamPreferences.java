/*
 * Enum singleton over one private SharedPreferences file holding the webcam settings: shot
 * interval, mobile data permission, heading, location, resolution index and last uploaded
 * timestamp. init must run before any getter or setter, since mPrefs and mEditor stay null until
 * then, and it creates them only once. Setters commit synchronously through the one shared editor.
 * Heading is stored as its ordinal and read back by indexing Heading.values().
 */
package hu.gallaren.idokep.webcameralibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import hu.gallaren.idokep.webcameralibrary.activity.WebcamSettingsActivity;

public enum WebcamPreferences {
    INSTANCE;

    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;

    private static final String PREFS_NAME = "idokep-webcam-lib-prefs";
    private static final String PREFS_KEY_SHOT_INTERVAL = "shot-interval";
    private static final String PREFS_KEY_DATA_OVER_MOBILE_NETWORK = "data-over-mobile-network";
    private static final String PREFS_KEY_HEADING_TYPE = "heading-type";
    private static final String PREFS_KEY_LOCATION_LATITUDE = "location-latitude";
    private static final String PREFS_KEY_LOCATION_LONGITUDE = "location-longitude";
    private static final String PREFS_KEY_RESOLUTION_NUMBER = "resolution-number";
    private static final String PREFS_KEY_LAST_UPLOADED_FILE = "last_uploaded_file";

    /**
     * 30 seconds, in milliseconds.
     */
    private static final int DEFAULT_SHOT_INTERVAL = 30 * 1000;
    private static final boolean DEFAULT_DATA_OVER_MOBILE_NETWORK = false;

    public final boolean isDataOverMobileNetwork() {
        return mPrefs.getBoolean(PREFS_KEY_DATA_OVER_MOBILE_NETWORK, DEFAULT_DATA_OVER_MOBILE_NETWORK);
    }

    public final Heading getHeading() {
        // With nothing stored, ordinal 0 gives AUTOMATIC.
        return Heading.values()[mPrefs.getInt(PREFS_KEY_HEADING_TYPE, 0)];
    }

    /**
     * The default 0 lets every file with a positive lastModified qualify for upload.
     */
    public final long getLastUploadedFile() {
        return mPrefs.getLong(PREFS_KEY_LAST_UPLOADED_FILE, 0L);
    }

    public final float getLocationLatitude() {
        return mPrefs.getFloat(PREFS_KEY_LOCATION_LATITUDE, 0.0f);
    }

    public final float getLocationLongitude() {
        return mPrefs.getFloat(PREFS_KEY_LOCATION_LONGITUDE, 0.0f);
    }

    /**
     * The caller supplies the default, which openCamera sets to the last size index.
     */
    public final int getResolutionNumber(int defaultValue) {
        return mPrefs.getInt(PREFS_KEY_RESOLUTION_NUMBER, defaultValue);
    }

    public final int getShotInterval() {
        return mPrefs.getInt(PREFS_KEY_SHOT_INTERVAL, DEFAULT_SHOT_INTERVAL);
    }

    /**
     * True only when both coordinates are stored.
     */
    public final boolean hasLocation() {
        return mPrefs.contains(PREFS_KEY_LOCATION_LONGITUDE) && mPrefs.contains(PREFS_KEY_LOCATION_LATITUDE);
    }

    /**
     * Builds the preferences and editor only when one of them is still null; later calls keep the
     * first ones.
     */
    public final void init(WebcamSettingsActivity ctx) {
        if (mPrefs == null || mEditor == null) {
            mPrefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            mEditor = mPrefs.edit();
        }
    }

    /**
     * Each key is removed and committed on its own, and only if present.
     */
    public final void clearLocation() {
        if (mPrefs.contains(PREFS_KEY_LOCATION_LATITUDE)) {
            mEditor.remove(PREFS_KEY_LOCATION_LATITUDE)
                .commit();
        }
        if (mPrefs.contains(PREFS_KEY_LOCATION_LONGITUDE)) {
            mEditor.remove(PREFS_KEY_LOCATION_LONGITUDE)
                .commit();
        }
    }

    /**
     * Stores the ordinal, which getHeading turns back into a constant.
     */
    public final void setHeading(Heading heading) {
        mEditor.putInt(PREFS_KEY_HEADING_TYPE, heading.ordinal())
            .commit();
    }

    public final void setLastUploadedFile(long timestamp) {
        mEditor.putLong(PREFS_KEY_LAST_UPLOADED_FILE, timestamp)
            .commit();
    }

    public final void setLocationLatitude(float value) {
        mEditor.putFloat(PREFS_KEY_LOCATION_LATITUDE, value)
            .commit();
    }

    public final void setLocationLongitude(float value) {
        mEditor.putFloat(PREFS_KEY_LOCATION_LONGITUDE, value)
            .commit();
    }

    public final void setResolutionNumber(int value) {
        mEditor.putInt(PREFS_KEY_RESOLUTION_NUMBER, value)
            .commit();
    }

    public final void setDataOverMobileNetwork(boolean value) {
        mEditor.putBoolean(PREFS_KEY_DATA_OVER_MOBILE_NETWORK, value)
            .commit();
    }

    public final void setShotInterval(int value) {
        mEditor.putInt(PREFS_KEY_SHOT_INTERVAL, value)
            .commit();
    }

}
