package hu.gallaren.idokepv3.video;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface VideoEntryPoint {
}
