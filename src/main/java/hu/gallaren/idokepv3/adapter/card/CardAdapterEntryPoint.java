package hu.gallaren.idokepv3.adapter.card;

/**
 * Entry-point marker with no members: the news card looks the application component up with it.
 */
public interface CardAdapterEntryPoint {
}
