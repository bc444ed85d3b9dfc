/*
 * An empty final class; SmallForecastHandler exposes one instance as a public static field.
 */
package hu.gallaren.idokepv3.widget.small;

public final class SmallForecastCompanion {
}
