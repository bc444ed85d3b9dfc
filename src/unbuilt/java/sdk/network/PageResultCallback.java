package sdk.network;

import dramerex.x7;

import android.webkit.ValueCallback;

import org.json.JSONObject;

/**
 * {@link ValueCallback} invoked with the JSON string returned by a page script. Runs the
 * success path of a browsing probe: cancels the pending timeout, stores the `net` sub-object
 * on the {@link BrowsingSession}, and submits a successful entry that includes the `b` value
 * reported by the page.
 */
public final class PageResultCallback implements ValueCallback<String> {
    public final WebChatScripts webViewHolder;
    public final org.chromium.net.impl.w0 timeoutTask;
    public final BrowsingSession reporter;
    public final PageState request;
    public final String pageUrl;

    public PageResultCallback(
            WebChatScripts webViewHolder,
            org.chromium.net.impl.w0 timeoutTask,
            BrowsingSession reporter,
            PageState request,
            String pageUrl
    ) {
        this.webViewHolder = webViewHolder;
        this.timeoutTask = timeoutTask;
        this.reporter = reporter;
        this.request = request;
        this.pageUrl = pageUrl;
    }

    @Override
    public void onReceiveValue(String jsonResult) {
        // A null request throws NullPointerException here, before the timeout is removed or
        // anything is submitted.
        request.getClass();
        // The pending timeout is removed first so it cannot also report this probe after the
        // success path runs.
        webViewHolder.mainHandler.removeCallbacks(timeoutTask);
        JSONObject payload = WebChatScripts.parseJsonObject(jsonResult);

        JSONObject externalNet = payload.optJSONObject("net");
        // Without a `net` object, the session's previous netInfo is kept rather than cleared.
        if (externalNet != null) {
            reporter.netInfo = externalNet;
        }

        // optString yields an empty string when `b` is absent, so a missing value never throws.
        String title = payload.optString("b");
        reporter.submit(reporter.buildEntry(false, request, x7.C(pageUrl, " | page: ", title)));
    }
}
