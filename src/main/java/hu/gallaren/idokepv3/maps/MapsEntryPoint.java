/*
 * Empty interface used as the Hilt entry point key for map dialogs.
 */
package hu.gallaren.idokepv3.maps;

public interface MapsEntryPoint {
}
