/*
 * Reports player creation failure through the handler chain when the view never became ready.
 */
package com.obrazo.sdk.speedtestvideo

internal class ViewFailureAction(
    private val handler: VideoPlayerResultHandler
) : () -> Unit {

    override fun invoke() {
        handler.invoke(
            Result.Failure(VideoTestError.VideoPlayerCreationFailed)
        )
    }
}
