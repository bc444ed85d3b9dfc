/*
 * Holds the views of one inflated wind page, with separate texts for the wind reading and its
 * direction.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

// ==========================================
// StationWindBinding
// ==========================================
public final class StationWindBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the fragment_wind_station layout, the wind page of a station.
     */
    public final FrameLayout rootView;
    public final WeatherStationChartView chart;
    public final ImageView windBackground;
    public final View nightOverlay;
    /**
     * actualWind and actualWindDirection are both TextView and passed in that order, so swapping
     * the constructor arguments compiles but shows each value in the other's view.
     */
    public final TextView actualWind;
    public final TextView actualWindDirection;

    /**
     * Six views stored as given; the fields are final, so the binding stays with this one inflated
     * layout.
     */
    public StationWindBinding(FrameLayout rootView, WeatherStationChartView chart, ImageView windBackground, View nightOverlay, TextView actualWind, TextView actualWindDirection) {
        this.rootView = rootView;
        this.chart = chart;
        this.windBackground = windBackground;
        this.nightOverlay = nightOverlay;
        this.actualWind = actualWind;
        this.actualWindDirection = actualWindDirection;
    }

    @Override public View getRoot() { return rootView; }
}
