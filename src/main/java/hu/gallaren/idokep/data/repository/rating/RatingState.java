/*
 * Empty class whose instance is held in RatingRepository's static Companion field.
 */
package hu.gallaren.idokep.data.repository.rating;

public final class RatingState {
}
