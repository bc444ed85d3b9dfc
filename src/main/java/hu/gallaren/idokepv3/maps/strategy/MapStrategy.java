package hu.gallaren.idokepv3.maps.strategy;

/**
 * Base of the strategy marker interfaces.
 */
public interface MapStrategy
{
}
