/*
 * WebViewClient that, on the first finished page load, decodes a Base64 script, formats the video
 * selector into it and hands it to the player to run. Its three error callbacks and any request
 * URL that looks like video are each wrapped with this client and posted through the player's
 * runOnMainThread, so reporting leaves the WebView callback threads. No callback changes how
 * WebView loads pages or resources.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.hls.j;
import androidx.webkit.t;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Injects a script into the loaded page once and forwards WebView errors
 * and video requests to the player.
 */
public final class VideoPageClient extends WebViewClient {

  /**
   * Runs the injected script and receives every main-thread post made by the callbacks below.
   */
  @NonNull
  public final WebViewShortFormVideoPlayer player;

  /**
   * Selector text formatted into the script; an empty string means the built-in default is used
   * instead.
   */
  @NonNull
  public final String videoSelector;

  /**
   * Set once the script has been queued and never cleared in this class, so only the first
   * onPageFinished per client instance injects anything.
   */
  public boolean scriptInjected = false;

  public VideoPageClient(@NonNull WebViewShortFormVideoPlayer player, @NonNull String videoSelector) {
      this.player = player;
      this.videoSelector = videoSelector;
    }

  @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!scriptInjected) {
            // Default videoSelector
            String defaultVideoSelector = "video[data-testid=\"play-video\"]";
            // Only an exactly empty string triggers the fallback; a blank value such as a single
            // space is used as given.
            String selector = videoSelector.isEmpty() ? defaultVideoSelector : videoSelector;

            // The script is kept Base64-encoded in one literal and decoded each time this branch
            // runs, not when the class loads.
            String encoded = "Ly8gSFRNTCBtZXRyaWNzIHdyYXBwaW5nLiBJdCdzIGVuY29kZWQgYXMgYmFzZTY0IGFuZCBhY2Nlc3NpYmxlIHZpYSB0aGUgVmlkZW9NZXRyaWNzU2NyaXB0IGNsYXNzLgoKKGZ1bmN0aW9uKCkgewogICAgbGV0IGluaXRpYWxpemVkID0gZmFsc2U7CiAgICBmdW5jdGlvbiBnZXRUaWtUb2tWaWRlb0VsZW1lbnQoKSB7CiAgICAgICAgLy8gc2VsZWN0b3IgcmVwbGFjZWQgaW4gamF2YSB1c2luZyBhIHN0cmluZyBmb3JtYXQgY29tbWFuZC4KICAgICAgICByZXR1cm4gZG9jdW1lbnQucXVlcnlTZWxlY3RvcignJXMnKTsKICAgIH0KCiAgICBmdW5jdGlvbiBub3RpZnlBbmRyb2lkKGV2ZW50TmFtZSwgLi4uYXJncykgewogICAgICAgIGlmICh3aW5kb3cuQW5kcm9pZEJyaWRnZSAmJiB0eXBlb2Ygd2luZG93LkFuZHJvaWRCcmlkZ2VbZXZlbnROYW1lXSA9PT0gImZ1bmN0aW9uIikgewogICAgICAgICAgICB3aW5kb3cuQW5kcm9pZEJyaWRnZVtldmVudE5hbWVdKC4uLmFyZ3MpOwogICAgICAgIH0KICAgIH0KCiAgICBmdW5jdGlvbiBsb2dUb0FuZHJvaWQodHlwZSwgbWVzc2FnZSkgewogICAgICAgIGlmICh3aW5kb3cuQW5kcm9pZEJyaWRnZSAmJiB0eXBlb2Ygd2luZG93LkFuZHJvaWRCcmlkZ2UubG9nID09PSAiZnVuY3Rpb24iKSB7CiAgICAgICAgICAgIHdpbmRvdy5BbmRyb2lkQnJpZGdlLmxvZyhgWyR7dHlwZX1dICR7bWVzc2FnZX1gKTsKICAgICAgICB9CiAgICB9CgogICAgY29uc3Qgb3JpZ2luYWxMb2cgPSBjb25zb2xlLmxvZzsKICAgIGNvbnN0IG9yaWdpbmFsV2FybiA9IGNvbnNvbGUud2FybjsKICAgIGNvbnN0IG9yaWdpbmFsRXJyb3IgPSBjb25zb2xlLmVycm9yOwoKICAgIGNvbnNvbGUubG9nID0gZnVuY3Rpb24oLi4uYXJncykgewogICAgICAgIGxvZ1RvQW5kcm9pZCgiTE9HIiwgYXJncy5tYXAoYSA9PiAodHlwZW9mIGEgPT09ICJvYmplY3QiID8gSlNPTi5zdHJpbmdpZnkoYSkgOiBhKSkuam9pbigiICIpKTsKICAgICAgICBvcmlnaW5hbExvZy5hcHBseShjb25zb2xlLCBhcmdzKTsKICAgIH07CgogICAgY29uc29sZS53YXJuID0gZnVuY3Rpb24oLi4uYXJncykgewogICAgICAgIGxvZ1RvQW5kcm9pZCgiV0FSTiIsIGFyZ3MubWFwKGEgPT4gKHR5cGVvZiBhID09PSAib2JqZWN0IiA/IEpTT04uc3RyaW5naWZ5KGEpIDogYSkpLmpvaW4oIiAiKSk7CiAgICAgICAgb3JpZ2luYWxXYXJuLmFwcGx5KGNvbnNvbGUsIGFyZ3MpOwogICAgfTsKCiAgICBjb25zb2xlLmVycm9yID0gZnVuY3Rpb24oLi4uYXJncykgewogICAgICAgIGxvZ1RvQW5kcm9pZCgiRVJST1IiLCBhcmdzLm1hcChhID0+ICh0eXBlb2YgYSA9PT0gIm9iamVjdCIgPyBKU09OLnN0cmluZ2lmeShhKSA6IGEpKS5qb2luKCIgIikpOwogICAgICAgIG9yaWdpbmFsRXJyb3IuYXBwbHkoY29uc29sZSwgYXJncyk7CiAgICB9OwogICAgIGNvbnNvbGUubG9nKCJTZXQgdXAgbG9nZ2luZyB3cmFwcGVycyIpOwoKICAgIGZ1bmN0aW9uIHNldHVwRXZlbnRMaXN0ZW5lcnModmlkZW8pIHsKICAgICAgICBjb25zb2xlLmxvZygiU2V0dGluZyB1cCBldmVudCBsaXN0ZW5lcnMiKTsKICAgICAgICB2aWRlby5hZGRFdmVudExpc3RlbmVyKCJwbGF5IiwgKCkgPT4gbm90aWZ5QW5kcm9pZCgib25TdGF0ZUNoYW5nZSIsICJQTEFZIikpOwogICAgICAgIHZpZGVvLmFkZEV2ZW50TGlzdGVuZXIoInBsYXlpbmciLCAoKSA9PiBub3RpZnlBbmRyb2lkKCJvblN0YXRlQ2hhbmdlIiwgIlBMQVlJTkciKSk7CiAgICAgICAgdmlkZW8uYWRkRXZlbnRMaXN0ZW5lcigicGF1c2UiLCAoKSA9PiBub3RpZnlBbmRyb2lkKCJvblN0YXRlQ2hhbmdlIiwgIlBBVVNFRCIpKTsKICAgICAgICB2aWRlby5hZGRFdmVudExpc3RlbmVyKCJlbmRlZCIsICgpID0+IG5vdGlmeUFuZHJvaWQoIm9uU3RhdGVDaGFuZ2UiLCAiRU5ERUQiKSk7CiAgICAgICAgdmlkZW8uYWRkRXZlbnRMaXN0ZW5lcigid2FpdGluZyIsICgpID0+IG5vdGlmeUFuZHJvaWQoIm9uU3RhdGVDaGFuZ2UiLCAiQlVGRkVSSU5HIikpOwogICAgICAgIHZpZGVvLmFkZEV2ZW50TGlzdGVuZXIoInRpbWV1cGRhdGUiLCAoKSA9PiBub3RpZnlBbmRyb2lkKCJvbkN1cnJlbnRTZWNvbmQiLCB2aWRlby5jdXJyZW50VGltZSkpOwogICAgICAgIHZpZGVvLmFkZEV2ZW50TGlzdGVuZXIoImxvYWRlZG1ldGFkYXRhIiwgKCkgPT4gewogICAgICAgICAgICBub3RpZnlBbmRyb2lkKCJvblZpZGVvRHVyYXRpb24iLCB2aWRlby5kdXJhdGlvbik7CiAgICAgICAgICAgIG5vdGlmeUFuZHJvaWQoIm9uUmVhZHkiKTsKICAgICAgICB9KTsKICAgICAgICB2aWRlby5hZGRFdmVudExpc3RlbmVyKCJlcnJvciIsIChlKSA9PiBub3RpZnlBbmRyb2lkKCJvbkVycm9yIiwgZS5tZXNzYWdlIHx8ICJVbmtub3duIGVycm9yIikpOwogICAgICAgIHZpZGVvLmFkZEV2ZW50TGlzdGVuZXIoInN0YWxsZWQiLCAoKSA9PiBub3RpZnlBbmRyb2lkKCJvblN0YXRlQ2hhbmdlIiwgIlNUQUxMRUQiKSk7CiAgICB9CgogICAgZnVuY3Rpb24gaW5pdGlhbGl6ZSgpIHsKICAgICAgICAgY29uc29sZS5sb2coIkluaXRpYWxpemluZyB2aWRlbyBtZXRyaWNzIHNjcmlwdCIpOwogICAgICAgIGlmIChpbml0aWFsaXplZCkgcmV0dXJuOwogICAgICAgIGNvbnN0IHZpZGVvID0gZ2V0VGlrVG9rVmlkZW9FbGVtZW50KCk7CiAgICAgICAgaWYgKHZpZGVvKSB7CiAgICAgICAgICAgIHNldHVwRXZlbnRMaXN0ZW5lcnModmlkZW8pOwogICAgICAgICAgICBpbml0aWFsaXplZCA9IHRydWU7CiAgICAgICAgfSBlbHNlIHsKICAgICAgICAgICAgY29uc29sZS53YXJuKCJUaWtUb2sgdmlkZW8gZWxlbWVudCBub3QgZm91bmQuIik7CiAgICAgICAgfQogICAgICAgIC8vIE11dGUgdGhlIHZpZGVvIGJ5IGRlZmF1bHQKICAgICAgICBzZXRWb2x1bWUoMCk7CiAgICB9CgogICAgLy8gUHVibGljIG1ldGhvZHMgZXhwb3NlZCB0byB0aGUgQW5kcm9pZCBicmlkZ2UKICAgIHdpbmRvdy5wbGF5VmlkZW8gPSBmdW5jdGlvbigpIHsKICAgICAgICBjb25zdCB2aWRlbyA9IGdldFRpa1Rva1ZpZGVvRWxlbWVudCgpOwogICAgICAgIGNvbnNvbGUubG9nKCJQbGF5aW5nIHZpZGVvIiwgdmlkZW8pOwogICAgICAgIGlmICh2aWRlbykgewogICAgICAgICAgICB2aWRlby5wbGF5KCkuY2F0Y2goZXJyb3IgPT4gY29uc29sZS5lcnJvcigncGxheUVycm9yJywgZXJyb3IudG9TdHJpbmcoKSkpOwogICAgICAgIH0KICAgIH07CgogICAgd2luZG93LnBhdXNlVmlkZW8gPSBmdW5jdGlvbigpIHsKICAgICAgICBjb25zdCB2aWRlbyA9IGdldFRpa1Rva1ZpZGVvRWxlbWVudCgpOwogICAgICAgIGNvbnNvbGUubG9nKCJQYXVzaW5nIHZpZGVvIiwgdmlkZW8pOwogICAgICAgIGlmICh2aWRlbykgdmlkZW8ucGF1c2UoKTsKICAgIH07CgogICAgd2luZG93LnN0b3BWaWRlbyA9IGZ1bmN0aW9uKCkgewogICAgICAgIGNvbnN0IHZpZGVvID0gZ2V0VGlrVG9rVmlkZW9FbGVtZW50KCk7CiAgICAgICAgY29uc29sZS5sb2coIlN0b3BwaW5nIHZpZGVvIiwgdmlkZW8pOwogICAgICAgIGlmICh2aWRlbykgewogICAgICAgICAgICB2aWRlby5wYXVzZSgpOwogICAgICAgICAgICB2aWRlby5jdXJyZW50VGltZSA9IDA7CiAgICAgICAgfQogICAgfTsKCiAgICB3aW5kb3cuc2V0Vm9sdW1lID0gZnVuY3Rpb24obGV2ZWwpIHsKICAgICAgICBjb25zdCB2aWRlbyA9IGdldFRpa1Rva1ZpZGVvRWxlbWVudCgpOwogICAgICAgIGNvbnN0IHZvbHVtZSA9IE1hdGgubWluKE1hdGgubWF4KGxldmVsLCAwKSwgMSk7CiAgICAgICAgY29uc29sZS5sb2coIlNldHRpbmcgdm9sdW1lIHRvICIsIHZvbHVtZSwgdmlkZW8pOwoKICAgICAgICBpZiAodmlkZW8pIHsKICAgICAgICAgICAgdmlkZW8ubXV0ZWQgPSB2b2x1bWUgPT0gMDsKICAgICAgICAgICAgdmlkZW8udm9sdW1lID0gdm9sdW1lOwogICAgICAgIH0KICAgIH07CgogICAgd2luZG93LmdldFRpa1Rva1ZpZGVvRWxlbWVudCA9IGdldFRpa1Rva1ZpZGVvRWxlbWVudDsKCiAgICAvLyBJbml0aWFsaXplIHRoZSBzY3JpcHQKICAgIC8vZG9jdW1lbnQuYWRkRXZlbnRMaXN0ZW5lcigiRE9NQ29udGVudExvYWRlZCIsIGluaXRpYWxpemUpOwogICAgaW5pdGlhbGl6ZSgpOwp9KSgp";

            // Uses the standard Base64 alphabet and reads the bytes as UTF-8; text outside that
            // alphabet would make decode throw IllegalArgumentException.
            String scriptToInject = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);

            // Format the selector into the script
            String finalScript = String.format(scriptToInject, selector);

            // Only the decoded script is parsed by String.format, so a % inside the selector stays
            // literal while each % in the decoded text is read as a format specifier.
            // executeScript queues the call, so the script runs after this callback returns; the
            // flag below is set right after queuing, whatever the script does once it runs.
            player.executeScript(finalScript);
            scriptInjected = true;
        }
    }


  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // The base handling runs first, then the error object is wrapped with this client and queued
    // for the main thread.
    super.onReceivedError(view, request, error);
    j errorRunnable =
        new j(this, error, (byte) 22);
    player.runOnMainThread(errorRunnable);
  }

  @Override
  public final void onReceivedHttpError(WebView view, WebResourceRequest request,
                                  WebResourceResponse errorResponse) {
    super.onReceivedHttpError(view, request, errorResponse);
    // HTTP error responses follow the same path: base handling first, then the response is queued
    // with this client.
    j runnable =
        new j(this, errorResponse, (byte) 21);
    player.runOnMainThread(runnable);
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // The base WebViewClient implementation cancels the load, so the page does not continue past
    // the certificate error; the report is queued afterwards.
    super.onReceivedSslError(view, handler, error);
    j runnable =
        new j(this, error, (byte) 23);
    player.runOnMainThread(runnable);
  }

  @Override
  public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    // WebView calls this on a background thread, not the UI thread, which is why the match below
    // is posted through the main handler instead of touching listeners here.
    String url = request.getUrl().toString();
    // Requests that look like video are reported to the player.
    if (url.endsWith(".mp4") || url.endsWith(".webm") || url.contains("video")) {
      t dispatcher = new t(this, url);
      player.runOnMainThread(dispatcher);
    }
    // WebViewClient's base implementation returns null, so WebView loads every resource itself;
    // reporting never blocks or replaces a request.
    return super.shouldInterceptRequest(view, request);
  }

}
