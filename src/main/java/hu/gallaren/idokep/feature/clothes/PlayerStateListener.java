/*
 * Bridges media3 player events into two MutableStateFlows: reaching the ready state sets readyFlow
 * to true, and a playback error sets playingFlow to false. Neither flow is moved back the other
 * way here, so once readyFlow is true it stays true as far as this listener is concerned.
 */
package hu.gallaren.idokep.feature.clothes;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerStateListener implements Player.Listener {

    public final MutableStateFlow playingFlow;
    public final MutableStateFlow readyFlow;

    public PlayerStateListener(MutableStateFlow playingFlow, MutableStateFlow readyFlow) {
        this.playingFlow = playingFlow;
        this.readyFlow = readyFlow;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 3 is the player's ready state
        if (state == 3) {
            Boolean ready = Boolean.TRUE;
            this.readyFlow.setValue(ready);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Throws NullPointerException on a null error before the flow is touched.
        error.getClass();
        Boolean playing = Boolean.FALSE;
        playingFlow.setValue(playing);
    }
}
