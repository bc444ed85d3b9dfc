/*
 * Immutable holder of one user name string, set once in the constructor.
 */
package hu.gallaren.idokepv3.event;

public class TemperatureItemRemoveEvent {

    private final String mUserName;

    public TemperatureItemRemoveEvent(String userName) {
        this.mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }

}
