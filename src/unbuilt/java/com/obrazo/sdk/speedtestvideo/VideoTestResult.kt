/*
 * Pairs the final test state and summary figures with optional raw test data.
 */
package com.obrazo.sdk.speedtestvideo

internal data class VideoTestResult(
    val state: VideoTestState,
    val maximumResolution: String,
    val adaptiveBufferPercentage: Float,
    val videoTestData: VideoTestData?,
)
