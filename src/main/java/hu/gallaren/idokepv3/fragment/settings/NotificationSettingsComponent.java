package hu.gallaren.idokepv3.fragment.settings;

/** Implemented by the generated fragment component that injects NotificationSettingsFragment. */
public interface NotificationSettingsComponent {
}
