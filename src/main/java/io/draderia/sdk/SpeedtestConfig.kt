package io.draderia.sdk

import com.google.gson.annotations.SerializedName

/**
 * Settings of a speed test run; any value left null takes the engine's default.
 */
data class SpeedtestConfig(
    @SerializedName("timeoutMs") val timeoutMs: Long? = null,
    @SerializedName("chunkSize") val chunkSize: Int? = null,
    @SerializedName("thresholds") val thresholds: SpeedtestThresholds? = null,
    @SerializedName("maxBufferBytes") val maxBufferBytes: Int? = null,
    @SerializedName("durationMs") val durationMs: Long? = null,
)

/**
 * Worker counts and the speeds in bits per second at which the engine adds workers.
 */
data class SpeedtestThresholds(
    @SerializedName("maxThreads") val maxThreads: Int? = null,
    @SerializedName("minThreads") val minThreads: Int? = null,
    @SerializedName("midSpeedThreshold") val midSpeedThreshold: Long? = null,
    @SerializedName("highSpeedThreshold") val highSpeedThreshold: Long? = null,
)
