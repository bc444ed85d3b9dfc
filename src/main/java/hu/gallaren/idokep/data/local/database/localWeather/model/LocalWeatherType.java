/*
 * Names the two kinds of local weather data: TODAY and NOW.
 */
package hu.gallaren.idokep.data.local.database.localWeather.model;

public enum LocalWeatherType {
    TODAY,
    NOW
}
