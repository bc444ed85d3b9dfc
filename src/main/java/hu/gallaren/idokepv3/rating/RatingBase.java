/*
 * Empty interface whose class RatingManager passes as the Hilt entry-point type.
 */
package hu.gallaren.idokepv3.rating;

public interface RatingBase {

}
