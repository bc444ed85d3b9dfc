/*
 * Empty class; the image loader holder keeps one static instance.
 */
package hu.gallaren.idokep.data.remote.data.image;

public final class ImageCacheCompanion {
}
