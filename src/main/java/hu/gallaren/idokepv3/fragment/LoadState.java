/*
 * Load stages reported to a fragment's onUiStateChanged, including an ERROR state.
 */
package hu.gallaren.idokepv3.fragment;

public enum LoadState {
    INITIALIZING,
    CACHE_BUILT,
    DATA_VALIDATED,
    ERROR
}
