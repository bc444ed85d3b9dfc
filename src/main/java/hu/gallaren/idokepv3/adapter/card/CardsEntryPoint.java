package hu.gallaren.idokepv3.adapter.card;

/**
 * Entry point marker through which the cards reach the application component.
 */
public interface CardsEntryPoint {
}
