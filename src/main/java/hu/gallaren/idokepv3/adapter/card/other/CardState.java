/*
 * View-tag states of a collapsible section; clicks act only on EXPANDED or COLLAPSED.
 */
package hu.gallaren.idokepv3.adapter.card.other;

public enum CardState {
    EXPANDED,
    COLLAPSED,
    RUNNING
}
