/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package hu.gallaren.idokep.data.repository.advertising;

public interface AdvertisingSource {}
