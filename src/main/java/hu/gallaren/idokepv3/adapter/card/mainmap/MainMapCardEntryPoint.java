package hu.gallaren.idokepv3.adapter.card.mainmap;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface MainMapCardEntryPoint {
}
