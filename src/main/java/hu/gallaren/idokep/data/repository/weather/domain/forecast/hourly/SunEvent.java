/*
 * Empty abstract base type that both Sunrise and Sunset extend, giving them one shared type.
 */
package hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly;

public abstract class SunEvent {
}
