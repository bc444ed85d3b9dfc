/*
 * Interface declaring no methods, so implementers must provide nothing.
 */
package hu.gallaren.idokep.common.image;

public interface ImageCallback {
}
