/*
 * Holds two shared Kotlin durations: a ten-minute cache expiry and a twelve-second connection
 * timeout.
 */
package hu.gallaren.idokep.data.remote.di;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class TimeoutConfig {
   public static final long cacheExpiry = DurationKt.toDuration(10, DurationUnit.MINUTES);
   public static final long connectTimeout = DurationKt.toDuration(12, DurationUnit.SECONDS);
}
