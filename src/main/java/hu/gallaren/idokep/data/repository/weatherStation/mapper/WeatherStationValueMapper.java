package hu.gallaren.idokep.data.repository.weatherStation.mapper;

import android.content.res.Resources;

import kotlin.math.MathKt;

public final class WeatherStationValueMapper {

    public final Resources resources;

    public WeatherStationValueMapper(Resources resources) {
        this.resources = resources;
    }

    private static final WeatherStationMapperMarker Companion = new WeatherStationMapperMarker();

    /**
     * Returns "-" when value is null; otherwise the float rounded to the nearest whole number, as a string.
     */
    public static String formatValue(Float value) {
        if (value != null) {
            String valueString = String.valueOf(MathKt.roundToInt(value.floatValue()));
            if (valueString != null) {
                return valueString;
            }
        }

        return "-";
    }
}
