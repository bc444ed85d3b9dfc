/*
 * Empty interface used as the Hilt entry point key for location access.
 */
package hu.gallaren.idokepv3.maps.overlay;

public interface LocationComponent {
}
