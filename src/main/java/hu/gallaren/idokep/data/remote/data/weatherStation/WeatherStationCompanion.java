/*
 * Empty class; the weather station repository keeps one static instance.
 */
package hu.gallaren.idokep.data.remote.data.weatherStation;

public final class WeatherStationCompanion {
}
