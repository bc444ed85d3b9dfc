package hu.gallaren.idokepv3.view;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface ViewEntryPoint {
}
