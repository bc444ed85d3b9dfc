/*
 * Holds the views of one inflated humidity page: its chart, background image, overlay and the
 * humidity reading text.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

// ==========================================
// HumidityStationBinding
// ==========================================
public final class HumidityStationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the fragment_station_humidity layout, the humidity page of a station.
     */
    public final FrameLayout rootView;
    public final WeatherStationChartView chartView;
    public final ImageView backgroundImage;
    /**
     * nightOverlay is typed as plain View, so only View methods such as visibility or alpha reach
     * it without a cast.
     */
    public final View nightOverlay;
    public final TextView humidityText;

    /**
     * Stores the five views as passed, without checks; the fields are final, so the binding never
     * points at other views.
     */
    public HumidityStationBinding(FrameLayout rootView, WeatherStationChartView chartView, ImageView backgroundImage, View nightOverlay, TextView humidityText) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.backgroundImage = backgroundImage;
        this.nightOverlay = nightOverlay;
        this.humidityText = humidityText;
    }

    @Override public View getRoot() { return rootView; }
}
