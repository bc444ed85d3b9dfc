package hu.gallaren.idokep.data.repository.rating;

/**
 * RatingRepository's companion; it holds no state.
 */
public final class RatingState {
}
