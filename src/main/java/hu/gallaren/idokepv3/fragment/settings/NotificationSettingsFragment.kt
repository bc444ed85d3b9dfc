/*
 * Loads the notification settings and listens to the news and nearby-thunderstorm toggles, which
 * are accepted without further action. A click on the manual registration entry is routed through
 * onPreferenceChange, which enqueues push registration work with a time-based throttle.
 */
package hu.gallaren.idokepv3.fragment.settings

import androidx.preference.Preference

import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.XmlResources
import hu.gallaren.idokepv3.service.PushRegistrationSchedulerKt

class NotificationSettingsFragment : NotificationSettingsFragmentBase(), Preference.OnPreferenceChangeListener {
    private companion object
    /**
     * Held only in this fragment instance and starting at 0, so the first click always enqueues
     * and a recreated fragment starts over.
     */
    private var lastRegistrationTime = 0L

    override fun onCreatePreferences(savedInstanceState: android.os.Bundle?, rootKey: String?) {
        addPreferencesFromResource(XmlResources.notification_preferences)
        findPreference<Preference>(requireActivity().getString(StringResources.key_push_news))?.onPreferenceChangeListener = this
        findPreference<Preference>(requireActivity().getString(StringResources.key_push_thunderstorm_nearby))?.onPreferenceChangeListener = this
        // The click is passed to onPreferenceChange, whose false result here reports the click as
        // not consumed.
        findPreference<Preference>(requireActivity().getString(StringResources.manual_push_registration_key))?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { onPreferenceChange(it, true) }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val manualKey = requireActivity().getString(StringResources.manual_push_registration_key)
        if (preference.key == manualKey) {
            val now = System.currentTimeMillis()
            // Allows a manual re-registration at most once a minute.
            if (now - lastRegistrationTime > 60_000L) {
                PushRegistrationSchedulerKt.enqueuePushRegistration(IdokepApplication.instance)
                lastRegistrationTime = System.currentTimeMillis()
            }
            // False keeps the manual entry from storing any value.
            return false
        }
        return true
    }
}
