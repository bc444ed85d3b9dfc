/*
 * Attaches the player to the view when the setup result succeeds, then passes the result on to
 * PlayerResultHandler.
 */
package com.obrazo.sdk.speedtestvideo

internal class VideoPlayerResultHandler(
    private val handler: PlayerResultHandler,
    private val view: VideoTestView,
    private val player: VideoPlayer.Impl
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        handler(result.onSuccess(PlayerAttachAction(view, player)))
    }
}
