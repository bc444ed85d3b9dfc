package hu.gallaren.idokepv3.maps;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface MapsLegendEntryPoint {
}
