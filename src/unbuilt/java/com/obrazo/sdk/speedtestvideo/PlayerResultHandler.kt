/*
 * Forwards the result unchanged; on success it first stores the player, cast to VideoPlayer.Impl,
 * as the host's impl before the forwarder sees it.
 */
package com.obrazo.sdk.speedtestvideo

internal class PlayerResultHandler(
    private val handler: PlayerResultForwarder,
    private val host: VideoPlayer.Impl.Host,
    private val player: VideoPlayer,
) : (Result<Unit>) -> Unit {

    override fun invoke(res: Result<Unit>) {
        handler(
            res.onSuccess {
                host.impl = player as VideoPlayer.Impl
            },
        )
    }
}
