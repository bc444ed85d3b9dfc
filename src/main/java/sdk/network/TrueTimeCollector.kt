/*
 * Supplies wall-clock time from a remote sync, reusing the last sync for up to four hours within
 * one boot. Each sync is stored in preferences as a remote time paired with the elapsedRealtime it
 * was taken at, so later reads add the elapsed delta instead of fetching again. A mutex keeps
 * syncs one at a time, and a failed sync falls back to the device clock marked untrusted. p3Prefs
 * must be set before any call.
 */
package sdk.network

import android.os.SystemClock
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sdk.data.enums.Trusted
import sdk.data.model.time.TrueTime
import sdk.data.utils.getBootCount

/**
 * Provides time synced from a remote time source, cached for the current boot.
 */
object TrueTimeCollector : BaseCollector() {

    private const val TAG = "TrueTimeCollector"
    private const val PREF_KEY_BOOT_COUNT = "cached_boot_count"
    private const val PREF_KEY_SYNCED_TIMESTAMP = "synced_timestamp"
    private const val PREF_KEY_CACHED_TIMESTAMP = "cached_timestamp"
    private const val PREF_KEY_CACHED_ELAPSED_TIMESTAMP = "cached_elapsed_timestamp"
    /**
     * 4 h = 4 × 3,600,000 ms, compared against elapsedRealtime deltas.
     */
    private const val CACHE_EXPIRATION_MS = 14_400_000L // 4 hours

    lateinit var p3Prefs: AppPreferences

    @Volatile
    private var initialized = false
    private val syncMutex = Mutex()
    private val lock = Any()
    /**
     * Consulted both when validating and when storing, so a reboot invalidates the cached sync.
     */
    private var bootCountProvider: () -> Int = { getBootCount() }

    /**
     * Whether the cache is still valid (same boot + within expiration).
     */
    private val isCacheValid: Boolean
        get() {
            // Before any sync is stored, the Long.MIN_VALUE default cannot equal an Int-derived
            // boot count, so the cache starts invalid.
            val cachedBootCount = p3Prefs.database.getLongPreference(PREF_KEY_BOOT_COUNT, Long.MIN_VALUE)
            val currentBootCount = bootCountProvider().toLong()
            val cachedElapsed = p3Prefs.database.getLongPreference(PREF_KEY_SYNCED_TIMESTAMP, Long.MIN_VALUE)
            val currentElapsed = SystemClock.elapsedRealtime()
            // Requires the same boot and 0 ≤ delta < 14,400,000 ms; e.g. synced at elapsed
            // 1,000,000, now 5,000,000 gives 4,000,000, still valid.
            return cachedBootCount == currentBootCount &&
                   (currentElapsed - cachedElapsed) in 0 until CACHE_EXPIRATION_MS
        }

    /**
     * Returns the cached time when valid, otherwise syncs it; falls back to
     * untrusted device time when the sync fails.
     */
    suspend fun getTrueTime(): TrueTime {
        val currentElapsed = SystemClock.elapsedRealtime()
        // Fast path without the mutex: cached 1,000,000,000 at elapsed 10,000, now 70,000, yields
        // 1,000,060,000; an offset of 3600 s becomes 60 minutes.
        return if (isCacheValid) {
            val cachedNtpMs = p3Prefs.database.getLongPreference(PREF_KEY_CACHED_TIMESTAMP, Long.MIN_VALUE)
            val cachedElapsed = p3Prefs.database.getLongPreference(PREF_KEY_CACHED_ELAPSED_TIMESTAMP, Long.MIN_VALUE)
            TrueTime(
                cachedNtpMs + (currentElapsed - cachedElapsed),
                Trusted.ALREADY_TRUSTED,
                OffsetDateTime.now().offset.totalSeconds / 60
            )
        } else {
            syncMutex.withLock {
                // Rechecked under the mutex because another coroutine may have synced while this
                // one waited, sparing a second fetch.
                if (isCacheValid) {
                    val cachedNtpMs = p3Prefs.database.getLongPreference(PREF_KEY_CACHED_TIMESTAMP, Long.MIN_VALUE)
                    val cachedElapsed = p3Prefs.database.getLongPreference(PREF_KEY_CACHED_ELAPSED_TIMESTAMP, Long.MIN_VALUE)
                    val currentElapsed = SystemClock.elapsedRealtime()
                    TrueTime(
                        cachedNtpMs + (currentElapsed - cachedElapsed),
                        Trusted.ALREADY_TRUSTED,
                        OffsetDateTime.now().offset.totalSeconds / 60
                    )
                } else {
                    fetchRemoteTime()?.let { result ->
                        val elapsedTimeBefore = SystemClock.elapsedRealtime()
                        val elapsedTimeAfter = SystemClock.elapsedRealtime()
                        val nowMs = result.ntpTimeMillis + (elapsedTimeAfter - elapsedTimeBefore)
                        // Written only on success; isCacheValid reads boot count and sync elapsed,
                        // the fast path reads the time pair.
                        p3Prefs.database.setLongPreference(PREF_KEY_BOOT_COUNT, bootCountProvider().toLong())
                        p3Prefs.database.setLongPreference(PREF_KEY_SYNCED_TIMESTAMP, elapsedTimeAfter)
                        p3Prefs.database.setLongPreference(PREF_KEY_CACHED_TIMESTAMP, nowMs)
                        p3Prefs.database.setLongPreference(PREF_KEY_CACHED_ELAPSED_TIMESTAMP, elapsedTimeAfter)
                        TrueTime(
                            nowMs,
                            Trusted.JUST_SYNCED_AND_TRUSTED,
                            OffsetDateTime.now().offset.totalSeconds / 60
                        )
                    } ?: run {
                        // Nothing is cached on failure, so the next call tries to sync again.
                        TrueTime(
                            System.currentTimeMillis(),
                            Trusted.NOT_TRUSTED,
                            OffsetDateTime.now().offset.totalSeconds / 60
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher; a null result is what getTrueTime treats as sync failure.
     */
    suspend fun fetchRemoteTime(): SntpResult? = withContext(Dispatchers.IO) {
        retryWithTimeout(tag = TAG) {
            getTimeSync(TRUETIME_HOST)
        }
    }

    /**
     * Fetches but discards the result, so the preference cache is not updated here.
     */
    override suspend fun collect(): CollectorState2 {
        fetchRemoteTime()
        return CollectorState2.STARTED
    }

    override suspend fun onStop() {
        // No cleanup needed for one-time sync
    }
}
