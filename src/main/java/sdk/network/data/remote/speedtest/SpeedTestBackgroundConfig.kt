/*
 * Holds the settings for a speed test run in the background: the sixteen fields it shares with
 * SpeedTestConfig are overridden and passed straight up to the parent constructor, and three
 * fields of its own are added for background scheduling. The defaults give 3000 ms runs with 500
 * ms warm-up, 4 to 16 threads, a 65536-byte buffer, 50 ms updates and bit-rate thresholds of 50
 * and 500 Mbps.
 */
package sdk.network.data.remote.speedtest

/**
 * Configuration for background speed tests.
 * Extends [SpeedTestConfig] with additional fields specific to background execution.
 */
data class SpeedTestBackgroundConfig(
    override val downloadUrl: String = "",
    override val uploadUrl: String = "",
    override val latencyHost: String = "8.8.8.8",
    override val durationMs: Long = 3000L,
    override val warmUpMs: Long = 500L,
    override val initialThreadCount: Int = 4,
    override val maxThreadCount: Int = 16,
    override val bufferSize: Int = 65536,
    override val updateIntervalMs: Long = 50L,
    override val thresholdMediumBps: Long = 50_000_000L,
    override val thresholdHighBps: Long = 500_000_000L,
    override val downloadDurationMs: Long? = null,
    override val uploadDurationMs: Long? = null,
    override val downloadWarmUpMs: Long? = null,
    override val uploadWarmUpMs: Long? = null,
    override val captureDiagnostics: Boolean? = null,

    val executeAfterInstallation: Boolean = false,
    val maximumExecutionPerMonthMobile: Int = 0,
    val maximumExecutionPerMonthWiFi: Int = 0,
) : SpeedTestConfig(
    downloadUrl = downloadUrl,
    uploadUrl = uploadUrl,
    latencyHost = latencyHost,
    durationMs = durationMs,
    warmUpMs = warmUpMs,
    initialThreadCount = initialThreadCount,
    maxThreadCount = maxThreadCount,
    bufferSize = bufferSize,
    updateIntervalMs = updateIntervalMs,
    thresholdMediumBps = thresholdMediumBps,
    thresholdHighBps = thresholdHighBps,
    downloadDurationMs = downloadDurationMs,
    uploadDurationMs = uploadDurationMs,
    downloadWarmUpMs = downloadWarmUpMs,
    uploadWarmUpMs = uploadWarmUpMs,
    captureDiagnostics = captureDiagnostics,
) {
    // Builds a plain parent instance by copying the sixteen shared values, so the result no longer
    // carries executeAfterInstallation or the two monthly limits. Any new shared field must be
    // added in three places: the constructor, the super call and this copy.
    fun toSpeedTestConfig(): SpeedTestConfig = SpeedTestConfig(
        downloadUrl = downloadUrl,
        uploadUrl = uploadUrl,
        latencyHost = latencyHost,
        durationMs = durationMs,
        warmUpMs = warmUpMs,
        initialThreadCount = initialThreadCount,
        maxThreadCount = maxThreadCount,
        bufferSize = bufferSize,
        updateIntervalMs = updateIntervalMs,
        thresholdMediumBps = thresholdMediumBps,
        thresholdHighBps = thresholdHighBps,
        downloadDurationMs = downloadDurationMs,
        uploadDurationMs = uploadDurationMs,
        downloadWarmUpMs = downloadWarmUpMs,
        uploadWarmUpMs = uploadWarmUpMs,
        captureDiagnostics = captureDiagnostics,
    )
}
