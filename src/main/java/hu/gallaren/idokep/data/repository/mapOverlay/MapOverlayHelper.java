/*
 * Empty final class, instantiated once as MapOverlayRenderer's static companion.
 */
package hu.gallaren.idokep.data.repository.mapOverlay;

public final class MapOverlayHelper {
}
