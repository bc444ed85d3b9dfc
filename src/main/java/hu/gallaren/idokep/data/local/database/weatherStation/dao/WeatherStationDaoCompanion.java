/*
 * Empty class; WeatherStationDaoImpl keeps one instance of it in its static Companion field.
 */
package hu.gallaren.idokep.data.local.database.weatherStation.dao;

public final class WeatherStationDaoCompanion {}
