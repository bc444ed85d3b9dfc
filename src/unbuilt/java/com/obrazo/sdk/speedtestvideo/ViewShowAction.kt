/*
 * Pending action run when the view is ready: configures the player with the captured context and
 * reports success.
 */
package com.obrazo.sdk.speedtestvideo

import android.content.Context

internal class ViewShowAction(
    private val view: VideoTestView,
    private val context: Context,
    private val handler: VideoPlayerResultHandler
) : () -> Unit {

    override fun invoke() {
        view.configurePlayer(context)
        handler.invoke(Result.Success(Unit))
    }
}
