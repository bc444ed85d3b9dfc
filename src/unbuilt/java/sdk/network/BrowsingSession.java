/*
 * The constructor builds an offscreen WebView, and the poll and timeout tasks run on
 * scripts.mainHandler. evaluatePage asks the page, through JavaScript, for its text and network
 * data. The page's timing and metadata JSON is kept in payload. timestamp and durationBetween turn
 * that JSON into durations, and buildResult packs them with the metadata into a LoadResult2.
 * finish builds on that result: it cancels both tasks, destroys the WebView, and resumes the
 * continuation at most once, because the finished flag turns later calls into no-ops.
 */
package sdk.network;

import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/** Per-page mutable state for one in-flight session. */
public final class BrowsingSession {

    public final WebChatScripts scripts;
    public final kotlinx.coroutines.o continuation;
    public final String label;
    public final long timeoutMs;
    public final WebView webView;
    public boolean ready;

    /**
     * Starts at -1 and is copied unchanged into the result that buildResult produces.
     */
    public long sendTimeMs = -1L;
    public double scale;
    public long startedAtMs;
    public int retries;
    public boolean finished;
    public boolean destroyed;
    public boolean timeoutScheduled;
    public PageState state = PageState.LOAD;
    /**
     * When payload is null, every duration is -1, bodyBytes is 0, proto and build are empty, and
     * no transport or ttft_source entries are added.
     */
    public JSONObject payload;
    public long sampleCount;
    public long firstSeenMs;
    public long lastSeenMs;
    public String userAgent = "";
    /**
     * Used as the result text when meta has no non-empty text entry.
     */
    public String fallbackText = "";

    /**
     * Both runnables are removed from mainHandler in finish; evaluatePage also removes the poll
     * task before it reads the page.
     */
    public final ChatStageRunnable pollTask = new ChatStageRunnable(this, (byte) 0);

    public final ChatStageRunnable timeoutTask = new ChatStageRunnable(this, (byte) 1);

    public BrowsingSession(WebChatScripts sessionScripts, kotlinx.coroutines.o sessionContinuation, String sessionLabel, long sessionTimeoutMs) {
        this.scripts = sessionScripts;
        this.continuation = sessionContinuation;
        this.label = sessionLabel;
        this.timeoutMs = sessionTimeoutMs;

        // WebView calls must come from the thread that created the view, so this constructor fixes
        // the thread for every later call on webView.
        WebView view = new WebView(sessionScripts.context);
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(-1);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Lets the detached view render its content even though it is never shown.
        webSettings.setOffscreenPreRaster(true);
        // Drop the WebView marker from the user agent.
        String rawUserAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(kotlin.text.q.I(rawUserAgent, "; wv", ""));

        // CookieManager is app-wide, so accepted cookies outlive this session; third-party cookies
        // are also allowed for this view.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(view, true);

        // A view that is never attached has no size; a fixed 1080 by 1920 layout gives pages a
        // viewport to render against.
        view.layout(0, 0, 1080, 1920);
        this.webView = view;
    }

    /** Looks up a timing value by key, falling back to "cmp" for "end" and to the "rt"-prefixed key. */
    public final Double timestamp(String key) {
        try {
            JSONObject payload = this.payload;
            if (payload != null) {
                // The fallback key capitalizes the first letter: "first" becomes "rtFirst".
                // Lookups go in order: "cmp" (for "end" only), then the key itself, then the rt
                // key; if none is present the result is null.
                String capitalizedKey;
                if (key.length() > 0) {
                    String firstChar = String.valueOf(key.charAt(0));
                    String upperFirstChar = firstChar.toUpperCase(Locale.ROOT);
                    capitalizedKey = upperFirstChar + key.substring(1);
                } else {
                    capitalizedKey = key;
                }
                String rtKey = "rt".concat(capitalizedKey);
                if (key.equals("end") && payload.has("cmp")) {
                    return payload.getDouble("cmp");
                }
                if (payload.has(key)) {
                    return payload.getDouble(key);
                }
                if (payload.has(rtKey)) {
                    return payload.getDouble(rtKey);
                }
            }
            return null;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Returns -1 unless both timestamps exist and are positive; otherwise end minus start,
     * truncated toward zero. For example, sent 1000.4 and first 1250.9 give 250, while start 500
     * and end 300 give -200.
     */
    public final long durationBetween(String startKey, String endKey) {
        Double startTimestamp = this.timestamp(startKey);
        if (startTimestamp != null) {
            double startValue = startTimestamp.doubleValue();
            Double endTimestamp = this.timestamp(endKey);
            if (endTimestamp != null) {
                double endValue = endTimestamp.doubleValue();
                if (!(startValue <= 0.0d) && !(endValue <= 0.0d)) {
                    return (long) (endValue - startValue);
                }
            }
        }

        return -1L;
    }

    /**
     * Falls back to a new empty object, so the opt lookups below yield "" or 0 instead of failing.
     */
    public final JSONObject meta() {
        JSONObject payload = this.payload;
        JSONObject meta = payload != null ? payload.optJSONObject("meta") : null;
        if (meta != null) {
            return meta;
        }
        return new JSONObject();
    }

    public final LoadResult2 buildResult(boolean success, PageState state, String error) {
        String id = scripts.spec.getId();
        long sendTime = this.sendTimeMs;
        long sentToStart = durationBetween("sent", "start");
        long sentToFirst = durationBetween("sent", "first");
        long sentToEnd = durationBetween("sent", "end");
        long startToTok = durationBetween("start", "tok");
        long ttft;
        // Prefers start to tok; when that pair gives a negative value, falls back to start to
        // domTok, which can itself be -1.
        if (startToTok >= 0) {
            ttft = startToTok;
        } else {
            ttft = durationBetween("start", "domTok");
        }
        long startToFirst = durationBetween("start", "first");
        long startToEnd = durationBetween("start", "end");
        String model = meta().optString("model");
        String conversationId = meta().optString("conversationId");
        String responseId = meta().optString("responseId");
        String title = meta().optString("title");
        String location = meta().optString("location");
        int frames = meta().optInt("frames");
        // The "bytes" value is used when it is positive, otherwise "rtBytes"; optLong gives 0 for
        // a missing key, so bytes 0 with rtBytes 4096 gives 4096.
        long bodyBytes = 0L;
        if (this.payload != null) {
            long bytes = this.payload.optLong("bytes");
            if (bytes > 0) {
                bodyBytes = bytes;
            } else {
                bodyBytes = this.payload.optLong("rtBytes");
            }
        }

        String proto;
        // An empty "proto" falls back to "rtProto"; with no payload the protocol is empty.
        if (this.payload != null) {
            proto = this.payload.optString("proto");
            if (proto != null && proto.length() == 0) {
                proto = null;
            }
            if (proto == null) {
                proto = this.payload.optString("rtProto");
                if (proto == null) {
                    proto = "";
                }
            }
        } else {
            proto = "";
        }

        String build;
        if (this.payload != null) {
            build = this.payload.optString("build");
            if (build == null) {
                build = "";
            }
        } else {
            build = "";
        }

        // Each key of meta.extra maps to its value's toString, so the number 3 becomes "3" and a
        // nested object becomes its JSON text; entries keep the order in which the keys are
        // iterated.
        JSONObject extras = meta().optJSONObject("extra");
        Map extrasMap;
        if (extras != null) {
            Iterator keysIterator = extras.keys();
            if (keysIterator != null) {
                kotlin.sequences.i keysSequence = kotlin.sequences.l.r(keysIterator);
                Map destination = new LinkedHashMap();
                Iterator iterator = ((kotlin.sequences.a) keysSequence).iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    String key = (String) element;
                    destination.put(element, extras.opt(key).toString());
                }
                extrasMap = destination;
            } else {
                extrasMap = null;
            }
        } else {
            extrasMap = null;
        }
        if (extrasMap == null) {
            extrasMap = kotlin.collections.b0.a;
        }

        // transport is "document" when viaNav is true, else the "via" string, else "unknown".
        // ttft_source depends only on whether the tok or domTok keys exist, not on their values.
        JSONObject payload = this.payload;
        if (payload != null) {
            String transport;
            if (payload.optBoolean("viaNav")) {
                transport = "document";
            } else if (payload.has("via")) {
                transport = payload.optString("via");
            } else {
                transport = "unknown";
            }
            String ttftSource;
            if (payload.has("tok")) {
                ttftSource = "stream";
            } else if (payload.has("domTok")) {
                ttftSource = "dom";
            } else {
                ttftSource = "none";
            }
            Map constantMap = kotlin.collections.i0.t(
                    new kotlin.p("transport", transport),
                    new kotlin.p("ttft_source", ttftSource)
            );
            extrasMap = kotlin.collections.i0.v(extrasMap, constantMap);
        }

        String text = meta().optString("text");
        if (text.length() == 0) {
            text = this.fallbackText;
        }
        String finalUrl;
        // Calling methods on a destroyed WebView is not allowed, so after destroy the final URL is
        // empty.
        if (!this.destroyed) {
            String webViewUrl = webView.getUrl();
            if (webViewUrl == null) {
                webViewUrl = "";
            }
            finalUrl = webViewUrl;
        } else {
            finalUrl = "";
        }
        return new LoadResult2(id, success, state, sendTime, sentToStart, sentToFirst, sentToEnd, ttft, startToFirst, startToEnd, model, conversationId, responseId, title, location, frames, bodyBytes, proto, build, extrasMap, text, finalUrl, error);
    }

    public final void evaluatePage(PageState currentState, String status) {
        PageResultCallback fetcher;
        Handler handler = this.scripts.mainHandler;
        // Once the session has ended, this reports a failed result at once; finish then does
        // nothing if it already ran.
        if (this.finished || this.destroyed) {
            this.finish(this.buildResult(false, currentState, status));
            return;
        }

        // A callback built from the current state and status is posted 2000 ms ahead and also
        // handed to PageResultCallback, so it can run whether or not the script returns.
        this.timeoutScheduled = true;
        handler.removeCallbacks(this.pollTask);
        org.chromium.net.impl.w0 callback = new org.chromium.net.impl.w0(this, currentState, status, (byte) 1);
        handler.postDelayed(callback, 2000L);

        fetcher = new PageResultCallback(this.scripts, callback, this, currentState, status);

        // The script returns a JSON string in which b is the page URL plus the body text, with
        // whitespace collapsed and cut to 300 characters, and net is window.__p3net or null.
        // evaluateJavascript hands the callback that string JSON-encoded a second time.
        this.webView.evaluateJavascript("\n" +
                "            (function(){\n" +
                "              var b=(document.body&&document.body.innerText)||'';\n" +
                "              return JSON.stringify({b:location.href+' :: '+b.replace(/\\s+/g,' ').substring(0,300),net:window.__p3net||null});\n" +
                "            })()\n" +
                "        ", fetcher);
    }

    public final void finish(final LoadResult2 result) {
        Handler handler = this.scripts.mainHandler;
        // The finished flag makes finish idempotent: it cancels the tasks, destroys the view and
        // resumes the continuation on the first call only.
        if (!this.finished) {
            this.finished = true;
            Objects.toString(this.payload);
            Objects.toString(result);
            handler.removeCallbacks(this.pollTask);
            handler.removeCallbacks(this.timeoutTask);
            // The destroyed flag keeps stopLoading and destroy from running twice, and it tells
            // buildResult not to read the URL.
            if (!this.destroyed) {
                this.destroyed = true;
                this.webView.stopLoading();
                this.webView.destroy();
            }
            kotlinx.coroutines.o cont = continuation;
            // resumeWith is guarded by a type check on the continuation's u() value.
            if (cont.u() instanceof kotlinx.coroutines.a2) {
                Object resultValue = result;
                cont.resumeWith(resultValue);
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves unchanged, whether
        // checked or not. The declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
