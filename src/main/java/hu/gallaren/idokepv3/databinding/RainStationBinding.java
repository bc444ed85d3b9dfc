/*
 * Holds the views of one inflated rain page, which shows two rain readings over its chart.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

// ==========================================
// RainStationBinding
// ==========================================
public final class RainStationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the fragment_station_rain layout, the rain page of a station.
     */
    public final FrameLayout rootView;
    public final WeatherStationChartView chartView;
    public final ImageView backgroundImage;
    public final View nightOverlay;
    /**
     * Rain has two reading texts, daily and hourly, where the air pressure and humidity bindings
     * each have one.
     */
    public final TextView dailyRainText;
    public final TextView hourRainText;

    /**
     * Takes six views in field order; dailyRainText comes before hourRainText, and as both are
     * TextView, swapping them would compile and show each reading in the other's place.
     */
    public RainStationBinding(FrameLayout rootView, WeatherStationChartView chartView, ImageView backgroundImage, View nightOverlay, TextView dailyRainText, TextView hourRainText) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.backgroundImage = backgroundImage;
        this.nightOverlay = nightOverlay;
        this.dailyRainText = dailyRainText;
        this.hourRainText = hourRainText;
    }

    @Override public View getRoot() { return rootView; }
}
