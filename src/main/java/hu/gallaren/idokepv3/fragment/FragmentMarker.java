package hu.gallaren.idokepv3.fragment;

/**
 * Marker interface with no methods.
 * Declares no members, so implementing it adds no methods or behaviour.
 */
public interface FragmentMarker {
}
