package hu.gallaren.idokep.data.repository.rating

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Adds points to the stored rating points, which offer the rating dialog from 21 on. event names
 * what earned them.
 */
class RatingAwardLambda(
    private val points: Int,
    private val repository: RatingRepository,
    event: String,
    continuation: Continuation<*>?,
    award: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = repository.preferences
        preferences.setRatingPoints(preferences.mPrefs.getInt("rating-points", 0) + points)
    }
}
