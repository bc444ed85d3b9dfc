/*
 * Holds the views of one inflated station summary: a text and a layout for each reading, the
 * camera and sky image views, and a ScrollView holding the content.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// ==========================================
// WeatherStationBinding
// ==========================================
public final class WeatherStationBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Views of the fragment_my_weather_station layout: the current readings of the selected station,
     * each in a layout that opens its page, and the station camera.
     */
    public final FrameLayout rootView;
    public final ImageView backgroundImage;
    public final ImageView skyImage;
    public final ImageView cameraImage;
    /**
     * The reading layouts are not all one type: air pressure and humidity are RelativeLayout, the
     * rest LinearLayout, so changing one in the layout file means changing its field type here
     * too.
     */
    public final RelativeLayout airPressureLayout;
    public final LinearLayout cameraLayout;
    /**
     * Scrolling belongs to contentLayout, not to the FrameLayout root, so scroll position is read
     * and set on this field.
     */
    public final ScrollView contentLayout;
    public final RelativeLayout humidityLayout;
    public final LinearLayout rainLayout;
    public final LinearLayout skyImageLayout;
    public final LinearLayout temperatureLayout;
    public final LinearLayout windLayout;
    public final View nightOverlay;
    /**
     * Rain and wind each have two texts (last hour and today, direction and speed); the other
     * readings have one.
     */
    public final TextView temperatureText;
    public final TextView airPressureText;
    public final TextView humidityText;
    public final TextView rainLastHourText;
    public final TextView rainTodayText;
    public final TextView windDirectionText;
    public final TextView windSpeedText;

    /**
     * Takes twenty views in field order; seven are TextView and five LinearLayout, so a swap
     * between two of the same type compiles yet fills the wrong view, for example rainTodayText
     * where rainLastHourText belongs.
     */
    public WeatherStationBinding(FrameLayout rootView, ImageView backgroundImage, ImageView skyImage, ImageView cameraImage, RelativeLayout airPressureLayout, LinearLayout cameraLayout, ScrollView contentLayout, RelativeLayout humidityLayout, LinearLayout rainLayout, LinearLayout skyImageLayout, LinearLayout temperatureLayout, LinearLayout windLayout, View nightOverlay, TextView temperatureText, TextView airPressureText, TextView humidityText, TextView rainLastHourText, TextView rainTodayText, TextView windDirectionText, TextView windSpeedText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.skyImage = skyImage;
        this.cameraImage = cameraImage;
        this.airPressureLayout = airPressureLayout;
        this.cameraLayout = cameraLayout;
        this.contentLayout = contentLayout;
        this.humidityLayout = humidityLayout;
        this.rainLayout = rainLayout;
        this.skyImageLayout = skyImageLayout;
        this.temperatureLayout = temperatureLayout;
        this.windLayout = windLayout;
        this.nightOverlay = nightOverlay;
        this.temperatureText = temperatureText;
        this.airPressureText = airPressureText;
        this.humidityText = humidityText;
        this.rainLastHourText = rainLastHourText;
        this.rainTodayText = rainTodayText;
        this.windDirectionText = windDirectionText;
        this.windSpeedText = windSpeedText;
    }

    @Override public View getRoot() { return rootView; }
}
