/*
 * Empty final class; SkyMapOverlayItem keeps one instance of it in a static field.
 */
package hu.gallaren.idokepv3.maps;

public final class SkyMapOverlayCompanion {
}
