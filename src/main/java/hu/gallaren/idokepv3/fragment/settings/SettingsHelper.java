/*
 * A final class with no fields or methods, so it carries no state or behaviour.
 */
package hu.gallaren.idokepv3.fragment.settings;

public final class SettingsHelper {
}
