package hu.gallaren.idokep.data.repository.weatherStation.mapper;

import android.content.res.Resources;

import androidx.datastore.preferences.protobuf.v1;

public final class WeatherStationValueMapper {

    public final Resources resources;

    public WeatherStationValueMapper(Resources resources) {
        this.resources = resources;
    }

    private static final WeatherStationMapperMarker Companion = new WeatherStationMapperMarker();

    /**
     * Returns "-" when value is null; otherwise the string form of v1.D applied to the float.
     */
    public static String formatValue(Float value) {
        if (value != null) {
            String valueString = String.valueOf(v1.D(value.floatValue()));
            if (valueString != null) {
                return valueString;
            }
        }

        return "-";
    }
}
