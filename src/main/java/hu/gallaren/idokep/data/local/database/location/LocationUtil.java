/*
 * Empty utility class; it has no fields or methods.
 */
package hu.gallaren.idokep.data.local.database.location;

public final class LocationUtil {
}
