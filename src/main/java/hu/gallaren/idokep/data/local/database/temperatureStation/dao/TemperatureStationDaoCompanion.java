/*
 * Stateless holder with only a no-argument constructor, exposed as
 * TemperatureStationDaoImpl.Companion.
 */
package hu.gallaren.idokep.data.local.database.temperatureStation.dao;

public final class TemperatureStationDaoCompanion {
    public TemperatureStationDaoCompanion() {
    }
}
