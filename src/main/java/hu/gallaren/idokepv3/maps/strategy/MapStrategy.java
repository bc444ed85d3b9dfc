package hu.gallaren.idokepv3.maps.strategy;

/**
 * Package-private base of the strategy marker interfaces.
 */
interface MapStrategy
{
}
