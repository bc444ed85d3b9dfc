/*
 * Holds the views of one inflated sky image page; unlike the other station pages it has no reading
 * text, only images over its chart.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import hu.gallaren.idokepv3.view.weatherstation.WeatherStationChartView;

// ==========================================
// StationSkyImageBinding
// ==========================================
public final class StationSkyImageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the fragment_station_sky_image layout, the sky image page of a station.
     */
    public final FrameLayout rootView;
    public final WeatherStationChartView chart;
    /**
     * actualSkyImage and skyImageBackground are both ImageView and are passed in that order, so
     * swapping the constructor arguments compiles yet puts each image into the other's view.
     */
    public final ImageView actualSkyImage;
    public final ImageView skyImageBackground;
    public final View nightOverlay;

    public StationSkyImageBinding(FrameLayout rootView, WeatherStationChartView chart, ImageView actualSkyImage, ImageView skyImageBackground, View nightOverlay) {
        this.rootView = rootView;
        this.chart = chart;
        this.actualSkyImage = actualSkyImage;
        this.skyImageBackground = skyImageBackground;
        this.nightOverlay = nightOverlay;
    }

    @Override public View getRoot() { return rootView; }
}
