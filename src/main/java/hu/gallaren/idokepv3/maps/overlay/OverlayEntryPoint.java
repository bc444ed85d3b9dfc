package hu.gallaren.idokepv3.maps.overlay;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface OverlayEntryPoint {
}
