/*
 * Empty class with no members; NowCastDaoImpl keeps one shared instance of it.
 */
package hu.gallaren.idokep.data.local.database.nowcast.dao;

public final class NowCastDaoCompanion {
}
