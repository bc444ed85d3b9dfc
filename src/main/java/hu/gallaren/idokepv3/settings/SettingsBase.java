package hu.gallaren.idokepv3.settings;

/**
 * Interface used as the key for the component lookup in SettingsPreferenceHandler.
 */
public interface SettingsBase {
}
