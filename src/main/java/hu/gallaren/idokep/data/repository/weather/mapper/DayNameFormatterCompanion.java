package hu.gallaren.idokep.data.repository.weather.mapper;

/**
 * Empty final class; DayNameFormatter keeps one instance in a private static field.
 */
public final class DayNameFormatterCompanion {
}
