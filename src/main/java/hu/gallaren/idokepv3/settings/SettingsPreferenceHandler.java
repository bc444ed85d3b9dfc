/*
 * Wires the preferences of a settings screen to actions. The constructor gets the user repository
 * through a Hilt entry point, then finds the preferences by key and attaches listeners. The login
 * entry's title and summary follow the login state through refreshLoginState, which runs at
 * construction and again on onLoggedOut. Widget choices are written to the default shared
 * preferences in onPreferenceChange. Clicks either open the privacy policy URL or show the
 * resizable-widget dialog.
 */
package hu.gallaren.idokepv3.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.dialog.ResizableWidgetDialog;

public final class SettingsPreferenceHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener,
        SettingsCallback {
    public final AppCompatActivity activity;
    /**
     * Found once in the constructor and dereferenced at once, so the screen must contain it or
     * construction throws NullPointerException.
     */
    public final Preference loginPreference;
    public final UserRepository userRepository;

    public SettingsPreferenceHandler(androidx.preference.PreferenceManager preferenceManager, AppCompatActivity activity) {
        // The object returned for SettingsBase is cast to ApplicationComponentImpl2, so the lookup
        // must yield that type or a ClassCastException follows.
        this.userRepository = ((ApplicationComponentImpl2) (SettingsBase) dagger.hilt.EntryPoints.get(IdokepApplication.instance, SettingsBase.class)).userRepository();
        this.activity = activity;
        Preference login = preferenceManager.findPreference(activity.getString(StringResources.prefs_key_login));
        this.loginPreference = login;
        // Clicks on the login entry go to a separate listener built with this handler, not to
        // onPreferenceClick, which has no branch for the login key.
        login.setOnPreferenceClickListener(new com.google.android.material.snackbar.d(this));
        refreshLoginState();
        // The two widget entries are also used without a null check, unlike the optional entries
        // further down, so both must exist.
        Preference smallWidget = preferenceManager.findPreference(activity.getString(StringResources.key_widget_small));
        // Only the two widget preferences get this handler as change listener, and onPreferenceChange
        // acts only on their keys.
        smallWidget.setOnPreferenceChangeListener(this);
        Preference largeWidget = preferenceManager.findPreference(activity.getString(StringResources.key_widget_large));
        largeWidget.setOnPreferenceChangeListener(this);
        // The two sub-screens and the remaining entries are optional and are wired only if found.
        // onPreferenceClick has no branch for the sub-screens or manual push registration, so it
        // returns false and their default click handling still runs.
        PreferenceScreen preferenceScreen = (PreferenceScreen) preferenceManager.findPreference("preference_screen_first");
        if (preferenceScreen != null) {
            preferenceScreen.setOnPreferenceClickListener(this);
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) preferenceManager.findPreference("preference_screen_second");
        if (preferenceScreen2 != null) {
            preferenceScreen2.setOnPreferenceClickListener(this);
        }
        Preference manualPushRegistration = preferenceManager.findPreference(activity.getString(StringResources.manual_push_registration_key));
        if (manualPushRegistration != null) {
            manualPushRegistration.setOnPreferenceClickListener(this);
        }
        Preference privacyPolicy = preferenceManager.findPreference(activity.getString(StringResources.preferences_privacy_policy));
        if (privacyPolicy != null) {
            privacyPolicy.setOnPreferenceClickListener(this);
        }
        Preference resizableContents = preferenceManager.findPreference(activity.getString(StringResources.key_widget_resizable_contents));
        if (resizableContents != null) {
            resizableContents.setOnPreferenceClickListener(this);
        }
    }

    /**
     * When logged in, the entry offers logout and its summary names the user through login_as.
     * Otherwise it offers login with the default summary.
     */
    public final void refreshLoginState() {
        if (this.userRepository.isLoggedIn()) {
            this.loginPreference.setTitle(StringResources.logout);
            Context context = this.activity;
            this.loginPreference.setSummary(context.getString(StringResources.login_as, this.userRepository.getUser().getUserName()));
            return;
        }
        this.loginPreference.setTitle(StringResources.login);
        this.loginPreference.setSummary(this.activity.getString(StringResources.prefs_summary_login));
    }

    /** After a logout the login preference shows the login title again. */
    @Override
    public final void onLoggedOut() {
        refreshLoginState();
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The new value is cast to String, so both widget entries must hold string values or a
        // ClassCastException is thrown.
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.activity);
        if (preference.getKey().equals(this.activity.getString(StringResources.key_widget_large))) {
            sharedPreferences.edit().putString(this.activity.getString(StringResources.key_widget_large), (String) obj).apply();
        } else if (preference.getKey().equals(this.activity.getString(StringResources.key_widget_small))) {
            sharedPreferences.edit().putString(this.activity.getString(StringResources.key_widget_small), (String) obj).apply();
        }
        // Returning true lets the preference accept the change. For keys other than the two widget
        // keys nothing is written here, but the change still goes through.
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals(this.activity.getString(StringResources.preferences_privacy_policy))) {
            AppCompatActivity activity = this.activity;
            // Opens the privacy policy URL with an ACTION_VIEW intent. startActivity throws
            // ActivityNotFoundException if no app handles it.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(StringResources.privacy_policy_url))));
            return false;
        }
        if (preference.getKey().equals(this.activity.getString(StringResources.key_widget_resizable_contents))) {
            ResizableWidgetDialog resizableWidgetDialog = new ResizableWidgetDialog();
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The dialog is added under the tag resizable-widget-contents. commit only schedules
            // the transaction, so the dialog appears once the fragment manager runs it.
            transaction.add(resizableWidgetDialog, "resizable-widget-contents");
            transaction.commit();
            return false;
        }
        // Every path returns false, so the preference's own click behaviour, if any, still runs
        // after this method.
        return false;
    }
}
