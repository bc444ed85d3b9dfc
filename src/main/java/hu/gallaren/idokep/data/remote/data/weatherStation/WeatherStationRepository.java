/*
 * Holds a weather station API client as its source; it adds no methods of its own beyond
 * construction.
 */
package hu.gallaren.idokep.data.remote.data.weatherStation;

public final class WeatherStationRepository {
    private static final WeatherStationCompanion Companion = new WeatherStationCompanion();
    public final WeatherStationApi source;

    public WeatherStationRepository(WeatherStationApi source) {
        this.source = source;
    }
}
