package hu.gallaren.idokepv3.ads;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface AdsEntryPoint {
}
