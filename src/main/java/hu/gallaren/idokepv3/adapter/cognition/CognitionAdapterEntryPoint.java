package hu.gallaren.idokepv3.adapter.cognition;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface CognitionAdapterEntryPoint {
}
