/*
 * Settings for one test suite run: time limits in milliseconds, candidate asset URLs and the video
 * configuration.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import com.obrazo.sdk.speedtestvideo.config.Video

data class TestSuiteParams(
    val durationMs: Long,
    val startTimeoutMs: Long,
    val timeoutMs: Long,
    val assetUrls: List<AssetUrl>,
    val video: Video
)
