package com.obrazo.sdk.youtube.player;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hu.gallaren.idokepv3.fragment.WebViewFragment;

/**
 * The app's web view client (kind 2: the news web view), filed under this name: the fragment's progress bar shows while a
 * page loads.
 */
public final class q extends WebViewClient {
    private final WebViewFragment fragment;

    public q(WebViewFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
