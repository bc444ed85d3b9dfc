/*
 * Turns one suite event into the engine event that listeners see and hands it to every registered
 * engine listener. It takes no arguments, so callers pass it to runOnUiThread. A completed or
 * failed suite is detached from the engine before any listener is called.
 */
package com.obrazo.sdk.speedtestvideo

internal class EngineEventDispatcher(
    private val event: VideoTestSuiteListenerEvent,
    private val engine: VideoTestEngine.Impl
) : () -> Unit {

    override fun invoke() {
        // Only completion and error clear currentSuite; Update events leave it set.
        if ((event is VideoTestSuiteListenerEvent.SuiteComplete) || (event is VideoTestSuiteListenerEvent.SuiteError)) {
            engine.currentSuite = null
        }

        // An Update already carries its engine event, while both terminal cases wrap the suite
        // result, which SuiteStartAction passes as null when the config fetch fails.
        val engineEvent: VideoTestEngineListenerEvent = when (event) {
            is VideoTestSuiteListenerEvent.Update -> event.update
            is VideoTestSuiteListenerEvent.SuiteComplete -> VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete(
                VideoTestCombinedResult(
                    event.result
                )
            )
            is VideoTestSuiteListenerEvent.SuiteError -> VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(
                event.error,
                VideoTestCombinedResult(
                    event.result
                )
            )
        }

        for (listener in engine.listeners) {
            listener.onEvent(engineEvent)
        }
    }
}
