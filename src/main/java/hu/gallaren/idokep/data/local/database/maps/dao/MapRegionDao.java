/*
 * Map region data-access interface; it declares no methods of its own.
 */
package hu.gallaren.idokep.data.local.database.maps.dao;

public interface MapRegionDao {
}
