/*
 * Extends the listener's entry point interface and adds no members.
 */
package hu.gallaren.idokepv3.location;

public interface HiltWrapper_CityOnItemSelectedListener_CityOnItemSelectedListenerEntryPoint extends
    CityOnItemSelectedListener.CityOnItemSelectedListenerEntryPoint {
}
