/*
 * Holds one weather record with its daily, hourly, map, pollen and snow-resort child lists as an
 * immutable bundle whose fields are set once in the constructor. equals, hashCode and toString
 * read every field directly, so each field must be non-null for them to work. Two bundles are
 * equal only when the record and all five lists match.
 */
package hu.gallaren.idokep.data.local.database.weather.model;

import java.util.List;

public final class FullWeatherEntity {
    public final WeatherEntity weather;
    public final List<WeatherForecastDailyEntity> daily;
    public final List<WeatherForecastHoursEntity> hourly;
    public final List<WeatherMapEntity> map;
    public final List<WeatherPollenStationEntity> pollen;
    public final List<WeatherSnowResortEntity> snow;

    public FullWeatherEntity(
            final WeatherEntity weather,
            final List<WeatherForecastDailyEntity> daily,
            final List<WeatherForecastHoursEntity> hourly,
            final List<WeatherMapEntity> map,
            final List<WeatherPollenStationEntity> pollen,
            final List<WeatherSnowResortEntity> snow) {
        this.weather = weather;
        this.daily = daily;
        this.hourly = hourly;
        this.map = map;
        this.pollen = pollen;
        this.snow = snow;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // The pattern test also rejects null, because instanceof is false for null, and it binds
        // other for the field comparisons below.
        if (!(o instanceof FullWeatherEntity other)) return false;

        // List equality compares elements one by one in order, so the same rows in a different
        // order make two bundles unequal.
        return (weather.equals(other.weather)
                && daily.equals(other.daily)
                && hourly.equals(other.hourly)
                && map.equals(other.map)
                && pollen.equals(other.pollen)
                && snow.equals(other.snow));
    }

    @Override
    public final int hashCode() {
        // Folds the six field hashes in declaration order with multiplier 31, and int overflow
        // just wraps. Every field that equals compares is folded in, so equal bundles always get
        // equal hashes.
        int result = weather.hashCode();
        result = 31 * result + daily.hashCode();
        result = 31 * result + hourly.hashCode();
        result = 31 * result + map.hashCode();
        result = 31 * result + pollen.hashCode();
        result = 31 * result + snow.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "FullWeatherEntity(weather=" + weather
                + ", daily=" + daily
                + ", hourly=" + hourly
                + ", map=" + map
                + ", pollen=" + pollen
                + ", snow=" + snow + ')';
    }
}
