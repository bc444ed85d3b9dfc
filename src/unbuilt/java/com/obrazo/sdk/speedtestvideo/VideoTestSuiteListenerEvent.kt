/*
 * Suite-level events for a video test: completion with a result, an error that may carry a result,
 * and progress updates. Each Update wraps an engine Update, so suite listeners receive the
 * engine's update data under suite-specific names.
 */
package com.obrazo.sdk.speedtestvideo

internal sealed class VideoTestSuiteListenerEvent : VideoTestListenerEvent() {

    data class SuiteComplete(val result: VideoTestResult) : VideoTestSuiteListenerEvent()

    data class SuiteError(
        val error: VideoTestError,
        val result: VideoTestResult?,
    ) : VideoTestSuiteListenerEvent()

    sealed class Update(val update: VideoTestEngineListenerEvent.Update) : VideoTestSuiteListenerEvent() {

        /**
         * Final, so every subclass, including plain classes and objects that lack a data-class
         * toString, prints as its wrapped engine update.
         */
        final override fun toString(): String {
            return "VideoSuiteListenerEvent.Update(update=$update)"
        }

        object SuiteStart : Update(VideoTestEngineListenerEvent.Update.VideoTestStart)

        object SuiteFirstFrame : Update(VideoTestEngineListenerEvent.Update.VideoTestFirstFrame)

        class SuiteOnTestProgress(
            update: VideoTestEngineListenerEvent.Update,
        ) : Update(update)

        object SuitePlayerStall : Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerStall)

        object SuitePlayerComplete : Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerComplete)

        object SuitePlayerResume : Update(VideoTestEngineListenerEvent.Update.VideoTestPlayerResume)

        class SuitePlaybackStart(
            update: VideoTestEngineListenerEvent.Update,
        ) : Update(update)
    }
}
