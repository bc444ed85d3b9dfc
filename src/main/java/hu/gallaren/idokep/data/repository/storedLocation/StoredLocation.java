/*
 * Declares an empty final type with no fields or behaviour of its own.
 */
package hu.gallaren.idokep.data.repository.storedLocation;

public final class StoredLocation {
}
