/*
 * Holds speed test tuning values (target URLs, latency host, timings, thread counts, buffer size
 * and bit-rate thresholds), with optional per-direction overrides for duration and warm-up.
 * Equality and hashing cover all sixteen constructor values, so configs built from the same
 * arguments match as map keys or set members. The phase helpers pick the download or upload
 * override and fall back to the shared value when it is null; for example, a default config gives
 * 3000 ms for either phase.
 */
package sdk.network.data.remote.speedtest

/** Tunable parameters for a speed test run. */
open class SpeedTestConfig(
    open val downloadUrl: String = "",
    open val uploadUrl: String = "",
    open val latencyHost: String = "8.8.8.8",
    open val durationMs: Long = 3_000L,
    open val warmUpMs: Long = 500L,
    open val initialThreadCount: Int = 4,
    open val maxThreadCount: Int = 16,
    open val bufferSize: Int = 64 * 1024,
    open val updateIntervalMs: Long = 50L,
    open val thresholdMediumBps: Long = 50_000_000L,
    open val thresholdHighBps: Long = 500_000_000L,
    open val downloadDurationMs: Long? = null,
    open val uploadDurationMs: Long? = null,
    open val downloadWarmUpMs: Long? = null,
    open val uploadWarmUpMs: Long? = null,
    open val captureDiagnostics: Boolean? = null
) {
    /**
     * Values are read through their getters, so a subclass that overrides an open property is
     * compared by its overridden value; a subclass instance can equal a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeedTestConfig) return false
        return this.downloadUrl == other.downloadUrl && this.uploadUrl == other.uploadUrl && this.latencyHost == other.latencyHost && this.durationMs == other.durationMs && this.warmUpMs == other.warmUpMs && this.initialThreadCount == other.initialThreadCount && this.maxThreadCount == other.maxThreadCount && this.bufferSize == other.bufferSize && this.updateIntervalMs == other.updateIntervalMs && this.thresholdMediumBps == other.thresholdMediumBps && this.thresholdHighBps == other.thresholdHighBps && this.downloadDurationMs == other.downloadDurationMs && this.uploadDurationMs == other.uploadDurationMs && this.downloadWarmUpMs == other.downloadWarmUpMs && this.uploadWarmUpMs == other.uploadWarmUpMs && this.captureDiagnostics == other.captureDiagnostics
    }

    /**
     * Uses the same sixteen values as equals with the multiply-by-31 scheme, so equal configs
     * always hash alike; Int fields are added directly.
     */
    override fun hashCode(): Int {
        var result = downloadUrl.hashCode()
        result = 31 * result + uploadUrl.hashCode()
        result = 31 * result + latencyHost.hashCode()
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + warmUpMs.hashCode()
        result = 31 * result + initialThreadCount
        result = 31 * result + maxThreadCount
        result = 31 * result + bufferSize
        result = 31 * result + updateIntervalMs.hashCode()
        result = 31 * result + thresholdMediumBps.hashCode()
        result = 31 * result + thresholdHighBps.hashCode()
        // A null override adds 0, the same as an override of 0L, but equals still tells them
        // apart.
        result = 31 * result + (downloadDurationMs?.hashCode() ?: 0)
        result = 31 * result + (uploadDurationMs?.hashCode() ?: 0)
        result = 31 * result + (downloadWarmUpMs?.hashCode() ?: 0)
        result = 31 * result + (uploadWarmUpMs?.hashCode() ?: 0)
        result = 31 * result + (captureDiagnostics?.hashCode() ?: 0)
        return result
    }

    /** Returns the measurement duration for [isDownload], falling back to [durationMs]. */
    fun phaseDurationMs(isDownload: Boolean): Long =
        (if (isDownload) downloadDurationMs else uploadDurationMs) ?: durationMs

    /** Returns the warm-up period for [isDownload], falling back to [warmUpMs]. */
    fun phaseWarmUpMs(isDownload: Boolean): Long =
        (if (isDownload) downloadWarmUpMs else uploadWarmUpMs) ?: warmUpMs
}
