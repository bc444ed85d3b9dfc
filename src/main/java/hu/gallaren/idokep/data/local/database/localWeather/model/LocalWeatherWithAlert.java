/*
 * Pairs one LocalWeatherEntity with a raw list of its alerts, with equality and hashing over both
 * fields.
 */
package hu.gallaren.idokep.data.local.database.localWeather.model;

import java.util.List;

public final class LocalWeatherWithAlert {

    public final LocalWeatherEntity localWeather;

    public final List alerts;

    public LocalWeatherWithAlert(LocalWeatherEntity localWeatherEntity, List list) {
        this.localWeather = localWeatherEntity;
        this.alerts = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalWeatherWithAlert)) {
            return false;
        }
        LocalWeatherWithAlert localWeatherWithAlert = (LocalWeatherWithAlert) obj;
        // List.equals compares elements in order, so the same alerts in a different order are
        // unequal. Both fields must be non-null.
        return this.localWeather.equals(localWeatherWithAlert.localWeather) && this.alerts.equals(localWeatherWithAlert.alerts);
    }

    @Override
    public final int hashCode() {
        // For example, a weather hash of 2 and an alerts hash of 5 give 2 * 31 + 5 = 67.
        return this.alerts.hashCode() + (this.localWeather.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LocalWeatherWithAlert(localWeather=" + this.localWeather + ", alerts=" + this.alerts + ")";
    }
}
