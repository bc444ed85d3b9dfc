package hu.gallaren.idokepv3.fragment;

/** The map screen's bottom box: shown, hidden, or running its show/hide animation. */
public enum BottomBoxState {
    EXPANDED,
    COLLAPSED,
    RUNNING
}
