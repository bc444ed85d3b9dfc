/*
 * WebView subclass that enables JavaScript, registers a ShortFormVideoPlayerBridge under the name
 * AndroidBridge, and routes outgoing work through one main-looper Handler. runOnMainThread posts
 * any runnable, executeScript posts the script wrapped with this view, and setVolume clamps its
 * value before building a script call. Listeners live in a concurrent set that the bridge's
 * runnables read on the main thread.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.hls.j;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewShortFormVideoPlayer extends WebView {

  public static final int DEFAULT_MODE = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());


  /**
   * ConcurrentHashMap backing means listeners can be added or removed from another thread while
   * the main thread iterates, without ConcurrentModificationException; getListeners returns this
   * live set itself.
   */
  public final Set<ShortFormVideoPlayerListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());



  public WebViewShortFormVideoPlayer(@NonNull Context context) {
    super(context, null, 0);

    ShortFormVideoPlayerBridge bridge = new ShortFormVideoPlayerBridge(this);

    WebSettings settings = this.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // Lets page scripts start playback without a user tap, which the play and pause script calls
    // depend on.
    settings.setMediaPlaybackRequiresUserGesture(false);

    this.setWebViewClient(new WebViewClient());
    this.setWebChromeClient(new WebChromeClient());
    this.addJavascriptInterface(bridge, "AndroidBridge");
  }

    public enum ErrorDomain {
        RECEIVE,
        HTTP_RECEIVE,
        SSL
    }

  public final void runOnMainThread(Runnable command) {
    // post always queues, even on the main thread, so the command runs on a later looper pass,
    // never inline.
    mainHandler.post(command);
  }

    public final void executeScript(String script) {
        mainHandler.post(new j(this, script, (byte) 20));
    }
  public Set<ShortFormVideoPlayerListener> getListeners() {
    return listeners;
  }
  public void setVolume(float volume) {
    // Clamp to the 0-1 range before passing it to the script
    float jsVolume = Math.max(0.0f, Math.min(volume, 1.0f));
    // Float text gives, for example, 1.5f becomes setVolume(1.0); and 0.25f becomes
    // setVolume(0.25); a NaN input passes both clamps as NaN.
    executeScript("setVolume(" + jsVolume + ");");
  }

    }
