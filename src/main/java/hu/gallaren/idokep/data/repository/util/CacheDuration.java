package hu.gallaren.idokep.data.repository.util;

import java.util.concurrent.TimeUnit;

/**
 * Cache duration constants.
 */
public final class CacheDuration {

    /**
     * REFRESH_INTERVAL is computed by method calls at class load, so it is never inlined as a
     * constant.
     */
    private static final TimeUtilsCompanion Companion = new TimeUtilsCompanion();
    // Five minutes, expressed in seconds.
    public static final long REFRESH_INTERVAL = TimeUnit.MINUTES.toSeconds(5);
}
