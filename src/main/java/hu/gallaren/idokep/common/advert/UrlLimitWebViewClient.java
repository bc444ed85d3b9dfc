package hu.gallaren.idokep.common.advert;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLimitWebViewClient extends WebViewClient {
    public static final AdvertCompanion Companion = new AdvertCompanion();
    public int redirectCount;

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Manual loads stop after 20, and this class never resets the count. Returning true keeps
        // the WebView from loading the URL itself.
        int i = this.redirectCount;
        if (i < 20) {
            view.loadUrl(url);
            this.redirectCount = i + 1;
        }
        return true;
    }
}
