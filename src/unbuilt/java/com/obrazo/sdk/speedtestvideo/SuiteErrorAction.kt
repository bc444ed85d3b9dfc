/*
 * Reports a suite failure by building the partial result and posting a SuiteError event to the UI
 * thread, where the engine's suite is cleared.
 */
package com.obrazo.sdk.speedtestvideo

internal class SuiteErrorAction(
    private val suite: VideoTestSuite.Impl
) : (VideoTestError) -> Unit {

    override fun invoke(error: VideoTestError) {
        val result = suite.buildResult()
        runOnUiThread(
            EngineEventDispatcher(
                VideoTestSuiteListenerEvent.SuiteError(
                    error,
                    result
                ),
                suite.engine
            )
        )
    }
}
