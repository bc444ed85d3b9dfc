/*
 * Immutable holder of a single user name string, fixed at construction and read through
 * getUserName.
 */
package hu.gallaren.idokepv3.event;

public class TemperatureAutomatDataDownlodErrorEvent {

    private final String mUserName;

    public TemperatureAutomatDataDownlodErrorEvent(String userName) {
        this.mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }
}
