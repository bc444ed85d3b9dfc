package hu.gallaren.idokepv3.maps;

/**
 * Empty; MapRefreshScheduler's constructor uses it as a lookup type.
 */
public interface MapExtension {

}
