package hu.gallaren.idokepv3.utils;

/**
 * Marker base of the image key providers.
 */
public interface ImageKeyProviderBase {
}
