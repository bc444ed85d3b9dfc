/*
 * Preference screen that reacts to individual changes. Changing either mode key flags location
 * work for onStop. The weather notification checkbox shows or cancels the notification right away.
 * Among the three mode checkboxes, a lone checked mode is disabled with a message so it cannot be
 * unchecked, and checking any mode re-enables all three. Each onStop starts an UpdaterService
 * update and, when a mode key changed, a CurrentLocationTask.
 */
package hu.gallaren.idokep2.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import hu.idokep.idokep.R;
import hu.gallaren.idokep2.service.UpdaterService;

import unnamed.CacheKey;
import unnamed.CurrentLocationTask;
import unnamed.DataManager;
import unnamed.NotificationHelper;
import unnamed.WeatherData;

public class SettingsActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

	/**
	 * Set only when either mode key changes; read once in onStop.
	 */
	private boolean preferencesChanged;
	private CheckBoxPreference firstModePreference;
	private CheckBoxPreference secondModePreference;
	private CheckBoxPreference thirdModePreference;
	private CheckBoxPreference notificationPreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		getPreferenceManager()
				.findPreference(getString(R.string.pref_mode_one_key))
				.setOnPreferenceChangeListener(this);
		getPreferenceManager()
				.findPreference(getString(R.string.pref_mode_two_key))
				.setOnPreferenceChangeListener(this);

		firstModePreference = (CheckBoxPreference) getPreferenceManager()
				.findPreference(getString(R.string.pref_first_mode_key));
		secondModePreference = (CheckBoxPreference) getPreferenceManager()
				.findPreference(getString(R.string.pref_second_mode_key));
		thirdModePreference = (CheckBoxPreference) getPreferenceManager()
				.findPreference(getString(R.string.pref_third_mode_key));

		notificationPreference = (CheckBoxPreference) getPreferenceManager()
				.findPreference(
						getString(R.string.pref_weather_notification_key));

		firstModePreference.setOnPreferenceChangeListener(this);
		secondModePreference.setOnPreferenceChangeListener(this);
		thirdModePreference.setOnPreferenceChangeListener(this);
		notificationPreference.setOnPreferenceChangeListener(this);

		// With exactly one mode checked, passing null excludes nothing, so that single checked
		// mode is locked from the start.
		if (countCheckedModes() == 1)
			disableOtherModes(null);

		PreferenceScreen tabletFirst = (PreferenceScreen) findPreference("preference_screen_first");
		if (tabletFirst != null) {
			tabletFirst.setOnPreferenceClickListener(this);
		}

		PreferenceScreen tabletSecond = (PreferenceScreen) findPreference("preference_screen_second");
		if (tabletSecond != null) {
			tabletSecond.setOnPreferenceClickListener(this);
		}
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The else-chain checks keys first; anything else reaching the last branches is taken to
		// be one of the three mode checkboxes.
		if (preference.getKey().equals(
				getString(R.string.pref_mode_one_key))
				|| preference.getKey().equals(
						getString(R.string.pref_mode_two_key)))
			preferencesChanged = true;
		else if (preference.getKey().equals(
				getString(R.string.pref_weather_notification_key)))
			if ((Boolean) newValue) {
				// Uses cached weather data, if any, to show the notification immediately; with an
				// empty cache nothing is shown until a later update.
				WeatherData weatherData = (WeatherData) DataManager.getInstance(this).get(CacheKey.WEATHER, true, new String[0]);
				if (weatherData != null)
					NotificationHelper.show(weatherData, this, true);
			} else {
				NotificationManager manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				// Removes the notification posted under id 110100.
				manger.cancel(110100);
			}
		else if ((Boolean) newValue) {
			// Checking any mode means at least two are checked, so all locks and lock summaries
			// are cleared.
			firstModePreference.setSummary(null);
			secondModePreference.setSummary(null);
			thirdModePreference.setSummary(null);
			firstModePreference.setEnabled(true);
			secondModePreference.setEnabled(true);
			thirdModePreference.setEnabled(true);
		} else if (countCheckedModes() <= 2)
			disableOtherModes(preference);

		return true;
	}

	private int countCheckedModes() {
		int count = 0;
		if (firstModePreference.isChecked())
			count++;
		if (secondModePreference.isChecked())
			count++;
		if (thirdModePreference.isChecked())
			count++;
		return count;
	}

	/**
	 * Locks every checked mode except the given preference, setting the last-mode summary on each.
	 */
	private void disableOtherModes(Preference selectedPreference) {
		if (firstModePreference.isChecked() && firstModePreference != selectedPreference) {
			firstModePreference.setSummary(R.string.pref_last_mode_message);
			firstModePreference.setEnabled(false);
		}
		if (secondModePreference.isChecked() && secondModePreference != selectedPreference) {
			secondModePreference.setSummary(R.string.pref_last_mode_message);
			secondModePreference.setEnabled(false);
		}
		if (thirdModePreference.isChecked() && thirdModePreference != selectedPreference) {
			thirdModePreference.setSummary(R.string.pref_last_mode_message);
			thirdModePreference.setEnabled(false);
		}
	}

	@Override
	protected void onStop() {
		// The update is requested on every stop, whether or not anything changed.
		startService(UpdaterService.createUpdateIntent(this, false));
		if (preferencesChanged)
			(new CurrentLocationTask(101, null, this)).start(false);
		super.onStop();
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, SettingsActivity.class);
	}

	public static PendingIntent createPendingIntent(Context context) {
		Intent intent = createIntent(context);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// On tablets, opening a nested preference screen gives its dialog a light background.
		// Returning false lets the default click handling still open it.
		Dialog subDialog = ((PreferenceScreen) preference).getDialog();
		subDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(android.R.color.background_light)));
		return false;
	}
}
