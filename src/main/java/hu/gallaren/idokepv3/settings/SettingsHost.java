/*
 * Sub-interface of SettingsBase that adds no members of its own.
 */
package hu.gallaren.idokepv3.settings;

public interface SettingsHost extends SettingsBase {
}
