/*
 * Tag values for expandable views; while RUNNING is set, ExpandToggleListener ignores clicks.
 */
package hu.gallaren.idokepv3.adapter.card;

public enum ExpandState {
    EXPANDED,
    COLLAPSED,
    RUNNING
}
