/*
 * Declares an empty package-private interface with no methods or constants.
 */
package hu.gallaren.idokepv3.maps.strategy;

interface StrategyMarker {}
