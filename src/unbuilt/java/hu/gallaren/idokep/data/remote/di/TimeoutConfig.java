package hu.gallaren.idokep.data.remote.di;

import kotlin.time.f;
import kotlin.time.j;

/**
 * Holds the shared cache expiry and connect timeout durations.
 */
public abstract class TimeoutConfig {
   public static final long cacheExpiry = j.n(10, f.MINUTES);
   public static final long connectTimeout = j.n(12, f.SECONDS);
}
