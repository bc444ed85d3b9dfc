/*
 * Holds the views of one inflated air pressure page in typed public fields, so page code reads
 * them directly.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

// ==========================================
// AirPressureStationBinding
// ==========================================
public final class AirPressureStationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the fragment_station_air_pressure layout, the air pressure page of a station.
     */
    public final FrameLayout rootView;
    public final WeatherStationChartView chartView;
    public final ImageView backgroundImage;
    public final View nightOverlay;
    public final TextView airPressureText;

    /**
     * Stores the five views exactly as given, with no null check or lookup of its own; the fields
     * are final, so one binding stays tied to one inflated layout and a new inflation needs a new
     * binding.
     */
    public AirPressureStationBinding(FrameLayout rootView, WeatherStationChartView chartView, ImageView backgroundImage, View nightOverlay, TextView airPressureText) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.backgroundImage = backgroundImage;
        this.nightOverlay = nightOverlay;
        this.airPressureText = airPressureText;
    }

    @Override public View getRoot() { return rootView; }
}
