package hu.gallaren.idokep.feature.clothes;

import androidx.media3.common.j0;
import androidx.media3.common.o0;

import kotlinx.coroutines.flow.f1;

/**
 * Pushes player events into two flows: ready is only ever set to true here, and any error sets
 * playing to false.
 */
public final class PlayerStateListener implements o0 {

    public final f1 playingFlow;
    public final f1 readyFlow;

    public PlayerStateListener(f1 playingFlow, f1 readyFlow) {
        this.playingFlow = playingFlow;
        this.readyFlow = readyFlow;
    }

    @Override
    public final void b(int state) {
        // 3 is the player's ready state
        if (state == 3) {
            Boolean ready = Boolean.TRUE;
            this.readyFlow.k(null, ready);
        }
    }

    @Override
    public final void v(j0 error) {
        error.getClass();
        Boolean playing = Boolean.FALSE;
        playingFlow.k(null, playing);
    }
}
