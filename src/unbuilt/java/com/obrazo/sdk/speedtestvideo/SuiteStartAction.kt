/*
 * Runs a suite from the start. It announces the start, then fetches the config from the source
 * URL. On success it builds the suite params, sets the state to TESTING and hands URL selection to
 * the UI thread.
 */
package com.obrazo.sdk.speedtestvideo

internal class SuiteStartAction(
    private val suite: VideoTestSuite.Impl
) : () -> Unit {

    override fun invoke() {
        runOnUiThread(
            EngineEventDispatcher(
                VideoTestSuiteListenerEvent.Update.SuiteStart,
                suite.engine
            )
        )

        when (val result = suite.configFetcher.fetch(suite.source.configUrl)) {
            is Result.Failure -> {
                // A config failure ends the suite with a null result.
                runOnUiThread(
                    EngineEventDispatcher(
                        VideoTestSuiteListenerEvent.SuiteError(
                            result.error,
                            null
                        ),
                        suite.engine
                    )
                )
            }

            is Result.Success -> {
                val config = result.value
                val video = config.video
                // The video section supplies both the asset URL list and the liveStream field.
                suite.params = TestSuiteParams(
                    durationMs = config.durationMs,
                    startTimeoutMs = config.startTimeoutMs,
                    timeoutMs = config.timeoutMs,
                    assetUrls = video.assetUrls,
                    liveStream = video
                )
                // Integer division in whole seconds: 2500 ms gives 2.
                suite.timeoutSeconds = suite.currentParams().durationMs / 1000
                suite.state = VideoTestState.TESTING
                // URL selection is queued only after params are set, since SuiteUrlSelectAction
                // reads currentParams().
                runOnUiThread(SuiteUrlSelectAction(suite))
            }
        }
    }
}
