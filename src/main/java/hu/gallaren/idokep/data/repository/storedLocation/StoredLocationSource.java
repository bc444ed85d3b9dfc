package hu.gallaren.idokep.data.repository.storedLocation;

/**
 * Source of stored locations.
 */
public interface StoredLocationSource {
}
