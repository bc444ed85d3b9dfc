/*
 * Package-private empty interface with no members; PublicCardMarker extends it.
 */
package hu.gallaren.idokepv3.adapter.card;

interface CardMarker {
}
