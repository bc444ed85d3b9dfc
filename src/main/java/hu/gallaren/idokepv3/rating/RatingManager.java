/*
 * Holds a rating repository and an ErrorReporter, both created in the no-argument constructor.
 */
package hu.gallaren.idokepv3.rating;

import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.utils.ErrorReporter;


public final class RatingManager {

    public final RatingRepository ratingRepository;
    public final ErrorReporter helper;

    public RatingManager() {
        // Looks up the Hilt entry point keyed by RatingBase and casts it to the component to read
        // the repository.
        this.ratingRepository = ((ApplicationComponentImpl2) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, RatingBase.class)).ratingRepository();
        this.helper = new ErrorReporter();
    }
}
