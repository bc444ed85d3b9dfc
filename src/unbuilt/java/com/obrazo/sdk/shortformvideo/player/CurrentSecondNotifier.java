/*
 * Runnable that hands one stored number to onVideoDuration of every listener registered on the
 * bridge's player; ShortFormVideoPlayerBridge builds it from a JavaScript call and posts it to the
 * main thread.
 */
package com.obrazo.sdk.shortformvideo.player;

import androidx.annotation.NonNull;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

/**
 * Passes the reported video duration to listeners.
 */
public final class CurrentSecondNotifier implements Runnable {

  @NonNull
  public final ShortFormVideoPlayerBridge bridge;
  public final double second;

  public CurrentSecondNotifier(
      @NonNull ShortFormVideoPlayerBridge bridge,
      double second) {
    this.bridge = bridge;
    this.second = second;
  }

  /**
   * Reads the player's live listener set when it runs, not when it is built, so a listener added
   * before the post executes still gets the call; an empty set makes this a no-op.
   */
  @Override public final void run() {
    for (ShortFormVideoPlayerListener listener
        : bridge.player.getListeners()) {
        listener.onVideoDuration(second);

    }
  }
}
