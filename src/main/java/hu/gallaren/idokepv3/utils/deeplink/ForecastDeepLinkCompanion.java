/*
 * Empty class; ForecastDeepLink keeps one instance in its static Companion field.
 */
package hu.gallaren.idokepv3.utils.deeplink;

public final class ForecastDeepLinkCompanion {
}
