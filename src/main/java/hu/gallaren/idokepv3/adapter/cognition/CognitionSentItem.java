/*
 * Marker sub-interface of CognitionItem that adds no members.
 */
package hu.gallaren.idokepv3.adapter.cognition;

public interface CognitionSentItem extends CognitionItem {
}
