package hu.gallaren.idokepv3.rating;

/**
 * Entry-point marker with no members. ApplicationComponentImpl2 implements it.
 */
public interface RatingEntryPoint {
}
