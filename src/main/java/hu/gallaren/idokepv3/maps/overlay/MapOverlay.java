/*
 * Empty interface that only inherits the location entry point type.
 */
package hu.gallaren.idokepv3.maps.overlay;

public interface MapOverlay extends LocationComponent {}
