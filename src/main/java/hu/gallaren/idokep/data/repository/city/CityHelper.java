/*
 * Final class with no fields, constructors or methods, so it offers nothing to call.
 */
package hu.gallaren.idokep.data.repository.city;

public final class CityHelper {
}
