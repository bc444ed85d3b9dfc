/*
 * Sends a VideoTestCancelled event with the given combined result to every engine listener; unlike
 * EngineEventDispatcher it leaves currentSuite as it is.
 */
package com.obrazo.sdk.speedtestvideo

internal class TestCancelledNotifier(
    private val engine: VideoTestEngine.Impl,
    private val result: VideoTestCombinedResult
) : () -> Unit {

    override fun invoke() {
        val event = VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(result)
        for (listener in engine.listeners) {
            listener.onEvent(event)
        }
    }
}
