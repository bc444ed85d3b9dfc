/*
 * Empty final class; ImageStorage holds one instance in a private static field.
 */
package hu.gallaren.idokep.common.image;

public final class ImageCompanion {
}
