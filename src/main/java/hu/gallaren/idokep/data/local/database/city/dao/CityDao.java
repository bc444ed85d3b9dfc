/*
 * City data-access interface; it declares no methods of its own.
 */
package hu.gallaren.idokep.data.local.database.city.dao;

public interface CityDao {
}
