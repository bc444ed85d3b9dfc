package sdk.network;

import android.os.SystemClock;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;

import sdk.network.data.remote.webbrowsing.ChatProviderSpec;

/**
 * Creates a browsing session, arms its timers and starts loading the provider page.
 */
public final class ProbeTask implements Runnable {

    public final WebChatScripts scripts;
    public final kotlinx.coroutines.o continuation;
    public final String label;
    public final long timeoutMs;

    public ProbeTask(WebChatScripts scripts,
                     kotlinx.coroutines.o continuation,
                     String label,
                     long timeoutMs) {
        this.scripts = scripts;
        this.continuation = continuation;
        this.label = label;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        // The session and its WebView are created inside run().
        BrowsingSession session = new BrowsingSession(scripts, continuation, label, timeoutMs);

        // Install the client before loadUrl so we see every navigation.
        SkyImageHandler client = new SkyImageHandler(session, scripts);
        WebView wv = session.webView;
        // The client must be set before loadUrl so the first navigation reaches it.
        wv.setWebViewClient(client);

        continuation.y(new hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction(scripts, session, (byte) 25));

        // Arm the timeout and the polling task.
        session.startedAtMs = SystemClock.elapsedRealtime();
        scripts.mainHandler.postDelayed(session.timeoutTask, timeoutMs);
        scripts.mainHandler.postDelayed(session.pollTask, 300);

        // Load the provider page with an Accept-Language header.
        ChatProviderSpec spec = scripts.spec;
        spec.getDisplayName();
        spec.getUrl();
        String urlValue = spec.getUrl();
        // WebView sends these extra headers only with this initial request, not with later
        // navigations.
        Map<String, String> headers = Collections.singletonMap("Accept-Language", "en-US,en;q=0.9");
        wv.loadUrl(urlValue, headers);
    }
}
