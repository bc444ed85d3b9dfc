/*
 * Settings screen built from a preference XML resource. It handles the weather notification and
 * lock screen checkboxes and routes sub-screen requests through navigation. onCreate fetches the
 * error reporter from the singleton Hilt component. onCreatePreferences builds the preference
 * handler and registers this fragment as the change listener for both checkboxes. Preference
 * changes launch coroutines in the fragment's lifecycle scope, onResume refreshes the login state
 * and onStop schedules a widget update, so both of these rely on onCreatePreferences having set
 * mManager.
 */
package hu.gallaren.idokepv3.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.components.SingletonComponent
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.fragment.settings.DashboardSettingsFragment
import hu.gallaren.idokepv3.fragment.settings.NotificationSettingsFragment
import hu.gallaren.idokepv3.service.WidgetUpdateSchedulerKt
import hu.gallaren.idokepv3.settings.SettingsPreferenceHandler
import hu.gallaren.idokepv3.utils.ErrorReporter
import hu.gallaren.idokepv3.notification.WeatherNotifier
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HCSettingsFragment :
    BaseHiltFragment(),
    Preference.OnPreferenceChangeListener,
    androidx.preference.PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    // Hilt entry point used to obtain the analytics logger from the application component.
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SettingsEntryPoint {
        fun analyticsLogger(): ErrorReporter
    }

    /**
     * Set in onCreate through the entry point, not by field injection.
     */
    lateinit var analyticsLogger: ErrorReporter
    lateinit var mManager: SettingsPreferenceHandler

    @Inject
    lateinit var notificationHelper: WeatherNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolved from the application-wide component through the entry point interface.
        val entryPoint = EntryPoints.get(IdokepApplication.instance, SettingsEntryPoint::class.java)
        analyticsLogger = entryPoint.analyticsLogger()
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // A preference whose key matches neither string resource launches nothing, but it is still
        // accepted by the return value below.
        if (preference.getKey() == requireActivity().getString(R.string.key_show_weather_notification)) {
            // The cast expects the checkbox to send a Boolean, and any other value throws
            // ClassCastException.
            val enabled = newValue as Boolean
            if (enabled) {
                // Both branches launch the same lambda type and differ only in the last argument:
                // 0 when enabled, 1 when disabled.
                lifecycleScope.launch(block = NotificationToggleLambda(this, 0))
            } else {
                lifecycleScope.launch(block = NotificationToggleLambda(this, 1))
            }
        } else if (preference.getKey() == requireActivity().getString(R.string.key_notification_lockscreen)) {
            val enabled = newValue as Boolean
            lifecycleScope.launch(block = PreferenceSyncLambda(this, enabled, 0))
        }
        // Returning true lets the preference save the new value at once, without waiting for the
        // launched coroutines.
        return true
    }

    override fun onPreferenceStartFragment(
        caller: androidx.preference.PreferenceFragmentCompat,
        pref: Preference
    ): Boolean {
        // Matches the preference's fragment class name. Any other name is not navigated, but the
        // request is still reported as handled.
        if (pref.getFragment() == DashboardSettingsFragment::class.java.getName()) {
            findNavController().navigate(R.id.action_to_settingDashboardsFragment, bundleOf(), null)
        } else if (pref.getFragment() == NotificationSettingsFragment::class.java.getName()) {
            findNavController().navigate(R.id.action_to_settingsNotificationFragment, bundleOf(), null)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // mManager is only assigned in onCreatePreferences, which must have run before onResume.
        mManager.refreshLoginState()

        // The logger must have been set up in onCreate.
        if (!this::analyticsLogger.isInitialized) {
            // Throws the same exception Kotlin raises when an unset lateinit property is read.
            throw UninitializedPropertyAccessException("lateinit property analyticsLogger has not been initialized")
        }
    }

    override fun onStop() {
        // Takes the application context from the activity held by mManager, passes false to the
        // scheduler, and runs before super.onStop().
        WidgetUpdateSchedulerKt.enqueueWidgetUpdate(mManager.activity.applicationContext, false)

        super.onStop()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.base_preferences)
        // The activity cast allows null, and the handler receives the value as it is.
        mManager = SettingsPreferenceHandler(
            preferenceManager,
            activity as AppCompatActivity?
        )

        val notificationLockscreenPref = findPreference<CheckBoxPreference>(requireActivity().getString(R.string.key_notification_lockscreen))
        val showWeatherNotificationPref = findPreference<CheckBoxPreference>(requireActivity().getString(R.string.key_show_weather_notification))
        // The ?. calls skip registration when a key is absent from the XML, so that checkbox then
        // triggers no handling.
        showWeatherNotificationPref?.onPreferenceChangeListener = this
        notificationLockscreenPref?.onPreferenceChangeListener = this
    }
}
