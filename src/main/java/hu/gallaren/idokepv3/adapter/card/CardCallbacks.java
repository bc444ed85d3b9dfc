package hu.gallaren.idokepv3.adapter.card;

/**
 * Entry point marker of the dashboard cards; the application component implements it.
 */
public interface CardCallbacks {
}
