/*
 * Immutable pair of a zoned measurement time and a float temperature, with value equality over
 * both fields.
 */
package hu.gallaren.idokep.data.repository.temperatureStation.model;

import java.time.ZonedDateTime;

/**
 * Temperature and time measured.
 *
 * @param time        Time point
 * @param temperature Temperature
 */
public final class TemperatureStationItem {

    public final ZonedDateTime time;
    public final float temperature;

    public TemperatureStationItem(ZonedDateTime time, float temperature) {
        this.time = time;
        this.temperature = temperature;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemperatureStationItem)) {
            return false;
        }
        TemperatureStationItem temperatureStationItem = (TemperatureStationItem) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with Float.hashCode.
        return time.equals(temperatureStationItem.time) && Float.compare(temperature, temperatureStationItem.temperature) == 0;
    }

    public final int hashCode() {
        // Same scheme as NowCastProbability: 31 times the time hash plus the temperature hash.
        return Float.hashCode(temperature) + (time.hashCode() * 31);
    }

    public final String toString() {
        return "TemperatureStationItem(time=" + time + ", temperature=" + temperature + ")";
    }
}
