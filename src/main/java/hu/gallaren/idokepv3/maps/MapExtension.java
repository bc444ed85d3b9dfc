package hu.gallaren.idokepv3.maps;

/**
 * Empty and package-private; MapRefreshScheduler's constructor uses it as a lookup type.
 */
interface MapExtension {

}
