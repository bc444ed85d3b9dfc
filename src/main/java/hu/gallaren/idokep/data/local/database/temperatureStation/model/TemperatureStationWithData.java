/*
 * Holds a temperature station and the list of its readings in final fields, with value equality.
 * equals holds only when both station and data are equal. hashCode is station.hashCode() * 31 +
 * data.hashCode(): hashes 2 and 5 give 67, so equal objects share a hash. toString prints both
 * parts.
 */
package hu.gallaren.idokep.data.local.database.temperatureStation.model;

import java.util.List;

public final class TemperatureStationWithData {

    public final TemperatureStationEntity station;
    public final List data;

    public TemperatureStationWithData(TemperatureStationEntity temperatureStationEntity, List list) {
        this.station = temperatureStationEntity;
        this.data = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemperatureStationWithData)) {
            return false;
        }
        TemperatureStationWithData temperatureStationWithData = (TemperatureStationWithData) obj;
        return this.station.equals(temperatureStationWithData.station) && this.data.equals(temperatureStationWithData.data);
    }

    public final int hashCode() {
        return this.data.hashCode() + (this.station.hashCode() * 31);
    }

    public final String toString() {
        return "TemperatureStationWithData(station=" + this.station + ", data=" + this.data + ")";
    }
}
