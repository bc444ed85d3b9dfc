/*
 * Empty final class with no fields, methods or constructor declared.
 */
package hu.gallaren.idokep.data.repository.weatherStation.domain;

public final class WeatherStationDomainMarker {
}
