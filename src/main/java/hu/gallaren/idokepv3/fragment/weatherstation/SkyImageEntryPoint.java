/*
 * An empty interface; inject casts the generated component through it.
 */
package hu.gallaren.idokepv3.fragment.weatherstation;

public interface SkyImageEntryPoint {
}
