/*
 * Shows the weather news page in a WebView. onAttach keeps the host as a NewsReaderActivity, and
 * onCreateView inflates the WebView, configures its client, font size, scroll bars and JavaScript,
 * shows the activity's progress and loads the activity's newsUrl. The static getter exposes that
 * activity to code holding the fragment.
 */
package hu.gallaren.idokep2.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.NewsReaderActivity;

import unnamed.NewsWebViewClient;

@SuppressLint({"SetJavaScriptEnabled"})
public class NewsReaderFragment extends INBaseFragment {
    private NewsReaderActivity activity;

    public static NewsReaderActivity getNewsActivity(NewsReaderFragment newsReaderFragment) {
        return newsReaderFragment.activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a NewsReaderActivity, or this cast throws ClassCastException.
        this.activity = (NewsReaderActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.news_reader_fragment, container, false);
        webView.setWebViewClient(new NewsWebViewClient(this, (byte) 0));
        webView.getSettings().setDefaultFontSize(12);
        webView.setScrollBarStyle(33554432);
        webView.getSettings().setJavaScriptEnabled(true);
        this.activity.showProgress();
        // newsUrl must already be set on the activity when the view is created, because it is read
        // only here.
        webView.loadUrl(this.activity.newsUrl);
        return webView;
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.weatherNews);
    }
}
