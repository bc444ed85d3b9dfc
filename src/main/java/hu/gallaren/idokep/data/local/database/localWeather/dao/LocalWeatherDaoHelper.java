/*
 * Empty helper class; it has no fields or methods.
 */
package hu.gallaren.idokep.data.local.database.localWeather.dao;

public final class LocalWeatherDaoHelper {
}
