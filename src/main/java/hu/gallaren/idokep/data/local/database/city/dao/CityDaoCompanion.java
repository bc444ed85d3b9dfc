/*
 * Empty holder; CityDaoImpl keeps one static instance of it as Companion.
 */
package hu.gallaren.idokep.data.local.database.city.dao;

public final class CityDaoCompanion {
}
