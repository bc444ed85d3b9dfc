/*
 * Builds the dashboard settings screen from XML and handles changes to the fullscreen card, map
 * animation and the three map checkboxes. onCreatePreferences must run first: it binds the three
 * checkbox fields and registers this fragment as their change listener. onPreferenceChange then
 * saves each change to IdokepPreferences and posts DashboardMapSettingsChanged on the event bus.
 * Before saving, it enables or disables the map checkboxes so that the user cannot uncheck the
 * last map left on.
 */
package hu.gallaren.idokepv3.fragment.settings

import androidx.preference.CheckBoxPreference
import androidx.preference.Preference

import com.belrario.crowd.internal.f7

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.XmlResources
import hu.gallaren.idokepv3.event.DashboardMapSettingsChanged

class DashboardSettingsFragment : DashboardSettingsFragmentBase(), Preference.OnPreferenceChangeListener {
    /**
     * Bound in onCreatePreferences; any use before then throws because the lateinit field is not
     * yet set.
     */
    private lateinit var skyMapPreference: CheckBoxPreference
    private lateinit var temperatureMapPreference: CheckBoxPreference
    private lateinit var radarMapPreference: CheckBoxPreference

    override fun onCreatePreferences(savedInstanceState: android.os.Bundle?, rootKey: String?) {
        addPreferencesFromResource(XmlResources.dashboard_preferences)

        findPreference<Preference>(requireActivity().getString(StringResources.key_dashboard_fullscreen_card))
            ?.onPreferenceChangeListener = f7(9)

        findPreference<Preference>(requireActivity().getString(StringResources.key_dashboard_map_animation))
            ?.onPreferenceChangeListener = this

        findPreference<Preference>(requireActivity().getString(StringResources.key_dashboard_fullscreen_card))
            ?.onPreferenceChangeListener = this

        // A missing key throws IllegalStateException, and a preference of another type throws
        // ClassCastException, so the XML must declare all three maps as checkboxes.
        skyMapPreference = findPreference<Preference>(requireActivity().getString(StringResources.key_dashboard_map_sky))
            ?.let { it as CheckBoxPreference }
            ?: error("Required value was null.")

        temperatureMapPreference = findPreference<Preference>(requireActivity().getString(StringResources.key_dashboard_map_temperature))
            ?.let { it as CheckBoxPreference }
            ?: error("Required value was null.")

        radarMapPreference = findPreference<Preference>(requireActivity().getString(StringResources.key_dashboard_map_radar))
            ?.let { it as CheckBoxPreference }
            ?: error("Required value was null.")

        skyMapPreference.onPreferenceChangeListener = this
        temperatureMapPreference.onPreferenceChangeListener = this
        radarMapPreference.onPreferenceChangeListener = this

        // If the saved state has exactly one map checked, that map is locked at once, since
        // passing null excludes no box from locking.
        if (countEnabledMapPreferences() == 1) {
            enforceSingleMapSelection(null)
        }
    }

    /**
     * The preference library calls this before it stores the new value, so isChecked still shows
     * the old state here; returning true lets the change go through for every key.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        if (preference.key == requireActivity().getString(StringResources.key_dashboard_fullscreen_card)) {
            IdokepPreferences.INSTANCE.setDashboardFullscreenForecast(newValue as Boolean)
            return true
        }

        val enabled = newValue as Boolean
        // Identity comparison against the bound fields, so only these three checkboxes count as
        // map preferences.
        val isMapPreference = preference === skyMapPreference || preference === temperatureMapPreference || preference === radarMapPreference
        // Checking any map box here clears the messages and unlocks
        // all three maps.
        if (enabled && isMapPreference) {
            skyMapPreference.setSummary(null)
            temperatureMapPreference.setSummary(null)
            radarMapPreference.setSummary(null)

            skyMapPreference.setEnabled(true)
            temperatureMapPreference.setEnabled(true)
            radarMapPreference.setEnabled(true)
        } else if (isMapPreference && countEnabledMapPreferences() <= 2) {
            enforceSingleMapSelection(preference)
        }

        // Each key saves its own flag and posts its own event. The animation key skips the locking
        // branches above because it is not a map preference.
        if (preference.key == requireActivity().getString(StringResources.key_dashboard_map_animation)) {
            IdokepPreferences.INSTANCE.setDashboardMapAnimation(enabled)
            IdokepApplication.getEventBus().post(DashboardMapSettingsChanged())
        }

        if (preference.key == requireActivity().getString(StringResources.key_dashboard_map_sky)) {
            IdokepPreferences.INSTANCE.setDashboardMapSky(enabled)
            IdokepApplication.getEventBus().post(DashboardMapSettingsChanged())
        }

        if (preference.key == requireActivity().getString(StringResources.key_dashboard_map_temperature)) {
            IdokepPreferences.INSTANCE.setDashboardMapTemperature(enabled)
            IdokepApplication.getEventBus().post(DashboardMapSettingsChanged())
        }

        if (preference.key == requireActivity().getString(StringResources.key_dashboard_map_radar)) {
            IdokepPreferences.INSTANCE.setDashboardMapRadar(enabled)
            IdokepApplication.getEventBus().post(DashboardMapSettingsChanged())
        }

        return true
    }

    /**
     * Result is 0 to 3, read from the checkbox states as they are at call time.
     */
    private fun countEnabledMapPreferences(): Int {
        var count = 0
        if (skyMapPreference.isChecked) count++
        if (temperatureMapPreference.isChecked) count++
        if (radarMapPreference.isChecked) count++
        return count
    }

    // Locks the still checked maps other than the changed one, so at least one map stays on.
    private fun enforceSingleMapSelection(currentPreference: Preference?) {
        // A disabled box cannot be clicked, so a locked map stays on until another map is checked,
        // which runs the unlock branch.
        if (skyMapPreference.isChecked && skyMapPreference !== currentPreference) {
            skyMapPreference.setSummary(skyMapPreference.context.getString(StringResources.one_map_error))
            skyMapPreference.setEnabled(false)
        }

        if (temperatureMapPreference.isChecked && temperatureMapPreference !== currentPreference) {
            temperatureMapPreference.setSummary(temperatureMapPreference.context.getString(StringResources.one_map_error))
            temperatureMapPreference.setEnabled(false)
        }

        if (radarMapPreference.isChecked && radarMapPreference !== currentPreference) {
            radarMapPreference.setSummary(radarMapPreference.context.getString(StringResources.one_map_error))
            radarMapPreference.setEnabled(false)
        }
    }
}
