/*
 * Holds the views of one inflated temperature page: chart, background image, overlay and the
 * current temperature text.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

// ==========================================
// StationTemperatureBinding
// ==========================================
public final class StationTemperatureBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the fragment_weather_station_temperature layout, the temperature page of a station.
     */
    public final FrameLayout rootView;
    /**
     * The chart field is named chart here, as in the sky image and wind bindings, but chartView in
     * the air pressure, humidity and rain bindings, though all hold a WeatherStationChartView.
     */
    public final WeatherStationChartView chart;
    public final ImageView temperatureBackground;
    public final View nightOverlay;
    public final TextView actualTemperature;

    /**
     * Stores the five views as given, without checks.
     */
    public StationTemperatureBinding(FrameLayout rootView, WeatherStationChartView chart, ImageView temperatureBackground, View nightOverlay, TextView actualTemperature) {
        this.rootView = rootView;
        this.chart = chart;
        this.temperatureBackground = temperatureBackground;
        this.nightOverlay = nightOverlay;
        this.actualTemperature = actualTemperature;
    }

    @Override public View getRoot() { return rootView; }
}
