/*
 * A marker interface with no members of its own beyond StrategyMarker.
 */
package hu.gallaren.idokepv3.maps.strategy;

public interface ExtendedSpeedStrategy extends StrategyMarker
{
}
