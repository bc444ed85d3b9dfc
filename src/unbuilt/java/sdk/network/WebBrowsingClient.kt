/*
 * WebViewClient that times one page load and hands the outcome on with a shared continuation.
 * Every request stamps lastRequestTimeMs. onPageFinished records the URL and injects a resource
 * observer script, then either calls h.b directly or posts a WebIdleRunnable after the configured
 * idle window. A main-frame error sets failedFlag, destroys the WebView and passes h.a a
 * LoadResult with completed false. The flags, refs and holders are the same objects handed to h.a,
 * h.b and WebIdleRunnable.
 */
package sdk.network

import android.os.Handler
import android.os.SystemClock
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.gms.wearable.h
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.v
import kotlinx.coroutines.CancellableContinuation
import sdk.network.data.remote.webbrowsing.WebBrowsingBlockConfig

internal class WebBrowsingClient(
    private val webView: WebView,
    private val pendingFlag: AtomicBoolean,
    private val failedFlag: AtomicBoolean,
    private val lastRequestTimeMs: AtomicLong,
    private val pageStartTime: Ref.LongRef,
    private val pageUrlHolder: Ref.ObjectRef<String?>,
    private val timeoutHolder: Ref.ObjectRef<Runnable?>,
    private val retryHolder: Ref.ObjectRef<Any?>,
    private val continuation: CancellableContinuation<LoadResult>,
    private val configHolder: v,
) :
    WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        // Kept in the shared holder, whose value h.b and the idle runnable receive as the page
        // URL.
        pageUrlHolder.element = url

        // Calls the __p3a__ bridge once for every resource entry observed on the page.
        view.evaluateJavascript(
            """(function(){
  try {
    new PerformanceObserver(function(list) {
      var entries = list.getEntries();
      for (var i = 0; i < entries.length; i++) {
        try { __p3a__.r(); } catch(x) {}
      }
    }).observe({type: 'resource', buffered: true});
  } catch(e) {}
})();""",
            null,
        )

        val config = configHolder.b_3 as WebBrowsingBlockConfig
        val effectiveIdleWindowMs = config.networkIdleWindowMs
        // A zero or negative idle window skips waiting, and h.b runs at once with true as its last
        // argument.
        if (effectiveIdleWindowMs <= 0L) {
            h.b(6144, view, pageUrlHolder.element, null, pendingFlag, failedFlag, lastRequestTimeMs, pageStartTime, timeoutHolder, retryHolder, continuation, configHolder, true)
        } else {
            val idleRunnable = WebIdleRunnable(
                view,
                pendingFlag,
                failedFlag,
                lastRequestTimeMs,
                pageStartTime,
                pageUrlHolder,
                timeoutHolder,
                retryHolder,
                continuation,
                configHolder,
                1.toByte(),
            )
            // Stored in timeoutHolder, which h.a and h.b also receive. A window of 500, for
            // example, posts the runnable to run 500 ms later on the Handler taken from
            // configHolder.d_2.
            timeoutHolder.element = idleRunnable
            (configHolder.d_2 as Handler).postDelayed(idleRunnable, config.networkIdleWindowMs)
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // Subresource failures are ignored; only a main-frame error ends the load here.
        if (request.isForMainFrame) {
            val endTime = SystemClock.elapsedRealtime()
            // Both values come from elapsedRealtime when pageStartTime was set that way. For
            // example, start 10,000 and error at 12,500 gives loadMs 2,500.
            val loadMs = endTime - pageStartTime.element

            failedFlag.set(true)
            webView.destroy()

            h.a(
                pendingFlag,
                timeoutHolder,
                retryHolder,
                continuation,
                configHolder,
                LoadResult(
                    finalUrl = request.url.toString(),
                    navigationStartMs = pageStartTime.element,
                    pageLoadTimeMs = loadMs,
                    completed = false,
                    errorCode = error.errorCode,
                    error = error.description?.toString(),
                ),
            )
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        // WebView calls this off the UI thread for each request, so the timestamp goes into an
        // atomic. Returning null leaves loading to the WebView.
        lastRequestTimeMs.set(SystemClock.elapsedRealtime())
        return null
    }
}
