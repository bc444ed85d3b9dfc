/*
 * Marker interface in the service package; it declares no members.
 */
package hu.gallaren.idokepv3.service;

public interface ServiceMarker {
}
