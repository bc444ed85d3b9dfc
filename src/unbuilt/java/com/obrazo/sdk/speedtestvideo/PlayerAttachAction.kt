/*
 * Hands the Impl's player and analytics listeners to the view's player when one exists, then
 * always stores the view as the Impl's videoView.
 */
package com.obrazo.sdk.speedtestvideo

internal class PlayerAttachAction(
    private val view: VideoTestView,
    private val playerImpl: VideoPlayer.Impl,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        with(view.player) {
            if (this != null) {
                k0(playerImpl.playerListener)
                b1()
                @Suppress("DEPRECATION")
                f.O.f.a(playerImpl.analyticsListener)
            }
        }
        playerImpl.videoView = view
    }
}
