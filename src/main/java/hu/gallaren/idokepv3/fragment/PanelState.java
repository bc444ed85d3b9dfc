/*
 * Enum of three panel states; no behaviour is attached here.
 */
package hu.gallaren.idokepv3.fragment;

public enum PanelState {
    EXPANDED,
    RUNNING,
    COLLAPSED
}
