/*
 * Immutable holder of one boolean that tells whether the change was a login.
 */
package hu.gallaren.idokepv3.event;

public class UserStatusChangedEvent {
    private final boolean mWasLogin;

    public UserStatusChangedEvent(boolean wasLogin) {
        mWasLogin = wasLogin;
    }

    public boolean wasLogin() {
        return mWasLogin;
    }
}
