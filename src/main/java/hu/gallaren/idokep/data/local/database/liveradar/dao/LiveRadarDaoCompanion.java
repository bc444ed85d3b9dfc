/*
 * Empty holder; LiveRadarDaoImpl keeps one static instance of it as Companion.
 */
package hu.gallaren.idokep.data.local.database.liveradar.dao;

public final class LiveRadarDaoCompanion {
}
