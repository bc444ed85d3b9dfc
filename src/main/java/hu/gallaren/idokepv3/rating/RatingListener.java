/*
 * Extends RatingBase without adding any methods.
 */
package hu.gallaren.idokepv3.rating;

public interface RatingListener extends RatingBase {
}
