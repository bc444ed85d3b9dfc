package hu.gallaren.idokepv3.adapter.cognition;

/**
 * Marker of the items the observation list shows.
 */
public interface CognitionItem {
}
