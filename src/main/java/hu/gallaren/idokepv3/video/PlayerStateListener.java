/*
 * Forwards the shared player's state changes to one view. Idle (state 1) shows the thumbnail,
 * which also unregisters this listener, and any other state hides the thumbnail.
 */
package hu.gallaren.idokepv3.video;

import androidx.media3.common.Player;

/**
 * Objektum az Exoplayer állapotváltozásainak kezelésére.
 */
public final class PlayerStateListener implements Player.Listener {

  public final IdokepVideoPlayerView playerView;

  public PlayerStateListener(IdokepVideoPlayerView playerView) {
      this.playerView = playerView;
  }

  @Override
  public final void onPlaybackStateChanged(int state) {
      boolean visible = state == 1;
      playerView.setThumbnailVisibility(visible);
  }
}
