/*
 * Immutable pair of a TemperatureStation and a user name string, both fixed in the constructor and
 * read through getters. Neither value is checked, so a null passed in comes back out as null.
 */
package hu.gallaren.idokepv3.event;

import hu.gallaren.idokep.data.repository.temperatureStation.model.TemperatureStation;

public class TemperatureAutomatDataDownloadedEvent {
    private final TemperatureStation mTemperatureAutomat;
    private final String mUserName;

    public TemperatureAutomatDataDownloadedEvent(TemperatureStation temperatureAutomat, String userName) {
        this.mTemperatureAutomat = temperatureAutomat;
        this.mUserName = userName;
    }

    public TemperatureStation getTemperatureAutomat() {
        return mTemperatureAutomat;
    }

    public String getUserName() {
        return mUserName;
    }
}
