package kotlin.reflect

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** The app's shared composables filed under this name: b shows a player's video (the story screen's video page). */
object g0 {

    @Composable
    @JvmStatic
    fun b(player: ExoPlayer) {
        AndroidView(factory = { context -> PlayerView(context).apply { this.player = player; useController = false } })
    }
}
