/*
 * Empty final class with no members; WeatherStationValueMapper holds one private static instance
 * of it.
 */
package hu.gallaren.idokep.data.repository.weatherStation.mapper;

public final class WeatherStationMapperMarker {
}
