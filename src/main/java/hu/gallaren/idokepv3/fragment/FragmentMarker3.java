package hu.gallaren.idokepv3.fragment;

/**
 * Marker interface with no methods. FragmentComponentImpl implements it beside the other markers.
 */
public interface FragmentMarker3 {
}
