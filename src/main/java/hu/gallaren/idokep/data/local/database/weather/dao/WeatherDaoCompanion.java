/*
 * Stateless holder with only a no-argument constructor, exposed as WeatherDaoImpl.Companion.
 */
package hu.gallaren.idokep.data.local.database.weather.dao;

public final class WeatherDaoCompanion {
    public WeatherDaoCompanion() {
    }
}
