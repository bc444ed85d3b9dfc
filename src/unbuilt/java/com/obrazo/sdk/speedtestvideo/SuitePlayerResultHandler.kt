/*
 * Receives the created player: on success SuitePlayerStartAction starts playback for this URL and
 * data, and on failure the error goes to SuiteErrorAction.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

internal class SuitePlayerResultHandler(
    private val suite: VideoTestSuite.Impl,
    private val data: VideoTestData,
    private val url: AssetUrl
) : (Result<VideoPlayer>) -> Unit {

    override fun invoke(result: Result<VideoPlayer>) {
        when (val result = result.onSuccess(SuitePlayerStartAction(suite, data, url))) {
            is Result.Failure -> SuiteErrorAction(suite).invoke(result.error)
            is Result.Success -> {}
        }
    }
}
