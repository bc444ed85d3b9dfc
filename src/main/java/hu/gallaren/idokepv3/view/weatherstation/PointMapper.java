/*
 * Turns one WeatherStationData record into the ChartPoint the chart plots.
 */
package hu.gallaren.idokepv3.view.weatherstation;

import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData;

public interface PointMapper {
    ChartPoint toPoint(WeatherStationData data);
}
