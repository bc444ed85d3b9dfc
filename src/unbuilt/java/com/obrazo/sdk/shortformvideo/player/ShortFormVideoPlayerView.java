/*
 * Frame layout that hosts one WebViewShortFormVideoPlayer filling its bounds, sizes itself at 16:9
 * when its height wraps content, and controls playback by sending script calls to that web view.
 * As a lifecycle observer it pauses on stop and tears the web view down on destroy.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obrazo.sdk.youtube.utils.NetworkReceiver;

public class ShortFormVideoPlayerView extends FrameLayout implements NetworkReceiver.NetworkListener, DefaultLifecycleObserver {

  public final WebViewShortFormVideoPlayer webView;

  public ShortFormVideoPlayerView(Context context) {
    super(context, null, 0);

    webView = new WebViewShortFormVideoPlayer(context);
    // Both -1 values are MATCH_PARENT, so the web view takes the frame's full width and height.
    addView(webView, new FrameLayout.LayoutParams(-1, -1));
    new NetworkReceiver(this);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    pause();
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    // Detaching from this frame first means the layout no longer holds the web view once destroy
    // runs on it.
    removeView(webView);
    webView.removeAllViews();
    webView.destroy();
  }

  // With a wrap-content height, the height follows the width at a 16:9 ratio.
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // Integer division truncates: a width of 1080 gives 1080 * 9 / 16 = 607, not 608.
      int height = width * 9 / 16;
      super.onMeasure(
        widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      );
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public final void play() {
        // executeScript queues this on the main thread, so playback starts after this method
        // returns, not inside it.
        webView.executeScript("playVideo();");
  }

  @Override
  public final void pause() {
        webView.executeScript("pauseVideo();");
  }
}
