package hu.gallaren.idokepv3.utils;

/**
 * Marker base of the image sources.
 */
public interface ImageSourceBase {
}
