/*
 * Saves and reads the webcam login in a private SharedPreferences file through a single enum
 * instance. init must come first, because every other method uses the preferences or the editor it
 * creates. saveCredentials sets a logged-in flag along with the username and password, and each
 * getter returns null unless that flag is set.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

import android.content.SharedPreferences;

import hu.gallaren.idokep.webcameralibrary.activity.WebcamSettingsActivity;

public enum LoginPreferences {
    INSTANCE;

    //<editor-fold desc="FIELDS">
    private static final String PREFS_NAME = "idokep-webcam-user-prefs";
    private static final String PREFS_KEY_LOGGED_IN = "login-logged-in";
    private static final String PREFS_KEY_USERNAME = "login-username";
    private static final String PREFS_KEY_PASSWORD = "login-password";

    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;
    //</editor-fold>

    public void init(WebcamSettingsActivity activity) {
        // Only the first call, or one made while either field is still null, opens the file;
        // activities passed to later calls are ignored.
        if (mPrefs == null || mEditor == null) {
            this.mPrefs = activity.getSharedPreferences(PREFS_NAME, WebcamSettingsActivity.MODE_PRIVATE);
            this.mEditor = this.mPrefs.edit();
        }
    }

    public void saveCredentials(String username, String password) {
        mEditor.putBoolean(PREFS_KEY_LOGGED_IN, true);
        mEditor.putString(PREFS_KEY_USERNAME, username);
        mEditor.putString(PREFS_KEY_PASSWORD, password);
        // commit writes to disk synchronously on the calling thread.
        mEditor.commit();
    }

    public String getLoggedInUsername() {
        final boolean loggedIn = mPrefs.getBoolean(PREFS_KEY_LOGGED_IN, false);
        String username = null;
        if (loggedIn) {
            username = mPrefs.getString(PREFS_KEY_USERNAME, null);
        }
        return username;
    }

    public String getLoggedInPassword() {
        final boolean loggedIn = mPrefs.getBoolean(PREFS_KEY_LOGGED_IN, false);
        String password = null;
        if (loggedIn) {
            password = mPrefs.getString(PREFS_KEY_PASSWORD, null);
        }
        return password;
    }
}
