/*
 * Three constants whose ordinals follow declaration order, EVERY_NETWORK being 0.
 */
package hu.gallaren.idokep.data.repository;

public enum NetworkUsage {
    EVERY_NETWORK,
    ONLY_WIFI,
    NEVER
}
