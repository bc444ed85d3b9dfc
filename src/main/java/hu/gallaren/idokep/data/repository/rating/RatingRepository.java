/*
 * Keeps the preferences store it is given and sends ratings by launching a coroutine on a
 * main-thread scope.
 */
package hu.gallaren.idokep.data.repository.rating;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.utils.ErrorReporter;

public final class RatingRepository {

    public static final RatingState Companion = new RatingState();
    public final IdokepPreferences preferences;

    public RatingRepository(ErrorReporter errorReporter, IdokepPreferences idokepPreferences) {
        preferences = idokepPreferences;
    }

    public static void sendRating(RatingRepository ratingRepository, String str, int rating) {
        // Throws NullPointerException for a null repository before anything is launched.
        ratingRepository.getClass();
        // Creates a fresh MainScope on each call and starts RatingAwardLambda immediately with the
        // rating, repository and string; the method returns without waiting for the coroutine.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RatingAwardLambda(rating, ratingRepository, str, null, true));
    }
}
