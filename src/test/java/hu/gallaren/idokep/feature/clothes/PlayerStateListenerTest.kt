/*
 * Feeds playback events into PlayerStateListener and watches the two flows it was given. A ready
 * state sets the ready flow, buffering leaves it false, and a playback error clears the refreshing
 * flow.
 */
package hu.gallaren.idokep.feature.clothes

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerStateListenerTest {

    @Test
    fun readyPlayerMarksReadyAndAnErrorStopsRefreshing() {
        val refreshing = MutableStateFlow(true)
        val ready = MutableStateFlow(false)
        val listener = PlayerStateListener(refreshing, ready)
        // Buffering alone must not mark the player ready.
        listener.onPlaybackStateChanged(Player.STATE_BUFFERING)
        assertEquals(false, ready.value)
        listener.onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(true, ready.value)
        // Any PlaybackException will do here; the IO code is the one built for the test.
        listener.onPlayerError(PlaybackException("x", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
        assertEquals(false, refreshing.value)
    }
}
