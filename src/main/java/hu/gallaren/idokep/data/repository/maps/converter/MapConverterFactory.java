/*
 * Empty final class, instantiated once as MapConverterHolder's static companion.
 */
package hu.gallaren.idokep.data.repository.maps.converter;

public final class MapConverterFactory {
}
