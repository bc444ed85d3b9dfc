/*
 * Adds no methods of its own and only carries the MapExtension type.
 */
package hu.gallaren.idokepv3.maps;

public interface MapMarkerSource extends MapExtension {
}
