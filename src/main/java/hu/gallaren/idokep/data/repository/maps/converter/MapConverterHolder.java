/*
 * Holds one static MapConverterFactory instance and declares no other members.
 */
package hu.gallaren.idokep.data.repository.maps.converter;

public final class MapConverterHolder {
    private static final MapConverterFactory Companion = new MapConverterFactory();
}
