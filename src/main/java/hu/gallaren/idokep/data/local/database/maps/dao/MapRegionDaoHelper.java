/*
 * Empty holder; MapRegionRelationDaoImpl keeps one static instance of it as Companion.
 */
package hu.gallaren.idokep.data.local.database.maps.dao;

public final class MapRegionDaoHelper {
}
