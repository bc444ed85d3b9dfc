/*
 * Declares an empty interface with no methods or constants.
 */
package hu.gallaren.idokepv3.fragment.weatherstation;

public interface StationFragmentMarker {
}
