/*
 * Uncaught-exception handler that sends a crash rating of -21 through the app's rating repository.
 * It then passes the thread and exception to the handler that was the default before it.
 */
package hu.gallaren.idokepv3;

import hu.gallaren.idokep.data.repository.rating.RatingRepository;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    //<editor-fold desc="FIELDS">
    public final IdokepApplication app;
    //</editor-fold>

    public CrashHandler(IdokepApplication app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        RatingRepository.sendRating(app.ratingRepository, "crash", -21);
        app.defaultExceptionHandler.uncaughtException(thread, ex);
    }
}
