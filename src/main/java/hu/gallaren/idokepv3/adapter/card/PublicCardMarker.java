/*
 * Public empty interface extending the package-private CardMarker, adding no members.
 */
package hu.gallaren.idokepv3.adapter.card;

public interface PublicCardMarker extends CardMarker {
}
