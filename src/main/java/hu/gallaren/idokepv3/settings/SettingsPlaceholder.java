/*
 * Final class with no fields, methods or explicit constructors.
 */
package hu.gallaren.idokepv3.settings;

public final class SettingsPlaceholder {
}
