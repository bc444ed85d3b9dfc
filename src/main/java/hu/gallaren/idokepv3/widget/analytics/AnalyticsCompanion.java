/*
 * Empty class with no members; WidgetAnalytics holds one instance as Companion.
 */
package hu.gallaren.idokepv3.widget.analytics;

public final class AnalyticsCompanion {
}
