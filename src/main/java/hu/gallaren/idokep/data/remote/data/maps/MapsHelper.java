/*
 * Empty class with no fields or methods; it holds no behavior.
 */
package hu.gallaren.idokep.data.remote.data.maps;

public final class MapsHelper {
}
