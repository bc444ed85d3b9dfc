/*
 * Sub-interface of ImageSourceBase that declares no members of its own.
 */
package hu.gallaren.idokepv3.utils;

public interface ImageSource extends ImageSourceBase {
}
