/*
 * Empty final class; CacheDuration keeps an instance of it in its private Companion field.
 */
package hu.gallaren.idokep.data.repository.util;

public final class TimeUtilsCompanion {
}
