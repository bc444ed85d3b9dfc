/*
 * Receives calls from page JavaScript through the interface name the player registers it under,
 * and turns each call into a runnable posted through the player's runOnMainThread, so listener
 * work leaves the thread WebView uses for JavaScript calls. Only log does nothing with its
 * argument. Each post is queued, so events reach the main thread in the order the page sent them.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.webkit.JavascriptInterface;

import androidx.media3.exoplayer.hls.j;

public class ShortFormVideoPlayerBridge {

  public final WebViewShortFormVideoPlayer player;

  public ShortFormVideoPlayerBridge(WebViewShortFormVideoPlayer player) {
    this.player = player;
  }

  @JavascriptInterface
  public void log(String message) {
  }

  /**
   * The duration goes to CurrentSecondNotifier, whose run passes it to each listener's
   * onVideoDuration.
   */
  @JavascriptInterface
  public void onVideoDuration(double duration) {
    CurrentSecondNotifier runnable = new CurrentSecondNotifier(this, duration);
    player.runOnMainThread(runnable);
  }

  @JavascriptInterface
  public void onCurrentSecond(double currentSecond) {
    BridgeEventRunnable runnable = new BridgeEventRunnable(this, currentSecond);
    player.runOnMainThread(runnable);
  }

  @JavascriptInterface
  public void onError(String message) {
    BridgeEventRunnable runnable = new BridgeEventRunnable(this, message);
    player.runOnMainThread(runnable);
  }

  @JavascriptInterface
  public void onReady() {
    BridgeEventRunnable runnable = new BridgeEventRunnable(this);
    player.runOnMainThread(runnable);
  }

  @JavascriptInterface
  public void onStateChange(String state) {
    // The state string is wrapped together with this bridge in a j instance and queued like the
    // other events.
    j runnable = new j(this, state, (byte) 19);
    player.runOnMainThread(runnable);
  }
}
