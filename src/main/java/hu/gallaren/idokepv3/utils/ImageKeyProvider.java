/*
 * Sub-interface of ImageKeyProviderBase that declares no members of its own.
 */
package hu.gallaren.idokepv3.utils;

public interface ImageKeyProvider extends ImageKeyProviderBase {
}
