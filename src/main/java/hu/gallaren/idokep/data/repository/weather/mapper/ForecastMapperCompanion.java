package hu.gallaren.idokep.data.repository.weather.mapper;

/**
 * Empty final class; ForecastMapper keeps one instance in a private static field.
 */
public final class ForecastMapperCompanion {
}
