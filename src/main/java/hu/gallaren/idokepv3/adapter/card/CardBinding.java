/*
 * Empty interface extending CardsEntryPoint; it declares no members of its own.
 */
package hu.gallaren.idokepv3.adapter.card;

public interface CardBinding extends CardsEntryPoint {
}
