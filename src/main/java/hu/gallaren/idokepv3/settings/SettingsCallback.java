package hu.gallaren.idokepv3.settings;

/**
 * The settings screen's login preference handler, told when the user has logged out.
 */
public interface SettingsCallback {
    void onLoggedOut();
}
