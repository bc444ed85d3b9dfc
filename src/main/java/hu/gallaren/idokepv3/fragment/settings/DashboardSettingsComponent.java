package hu.gallaren.idokepv3.fragment.settings;

/** Implemented by the generated fragment component that injects DashboardSettingsFragment. */
public interface DashboardSettingsComponent {
}
