package hu.gallaren.idokepv3.maps.strategy;

/**
 * Entry-point marker with no members: SkyImageMapStrategy looks the application component up
 * with it.
 */
public interface SkyImageMapStrategyEntryPoint {
}
