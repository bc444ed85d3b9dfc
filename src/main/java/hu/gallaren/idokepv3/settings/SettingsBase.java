package hu.gallaren.idokepv3.settings;

/**
 * Package-private interface used as the key for the component lookup in SettingsPreferenceHandler.
 */
interface SettingsBase {
}
