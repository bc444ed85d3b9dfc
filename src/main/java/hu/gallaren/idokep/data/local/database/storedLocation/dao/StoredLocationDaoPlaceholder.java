/*
 * Empty final class with no fields or methods, so it holds no state or behaviour.
 */
package hu.gallaren.idokep.data.local.database.storedLocation.dao;

public final class StoredLocationDaoPlaceholder {
}
