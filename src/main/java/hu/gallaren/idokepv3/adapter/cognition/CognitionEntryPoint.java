/*
 * Marker type passed to the Hilt entry point lookup that CreatorItem uses to reach the application
 * component.
 */
package hu.gallaren.idokepv3.adapter.cognition;

public interface CognitionEntryPoint {
}
