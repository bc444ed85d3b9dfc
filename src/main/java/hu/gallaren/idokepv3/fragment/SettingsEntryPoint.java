package hu.gallaren.idokepv3.fragment;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface SettingsEntryPoint {
}
