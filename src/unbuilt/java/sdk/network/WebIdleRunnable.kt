/*
 * A Runnable posted during a WebView page load, with two modes that pass the shared load state to
 * the same call. Mode 0 handles the timeout and reports either the recorded final URL or a timeout
 * message. Any other mode waits for the page to be network-idle: it reposts itself on a Handler
 * until the idle window since the last activity has elapsed.
 */
package sdk.network

import android.os.Handler
import android.os.SystemClock
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import sdk.network.data.remote.webbrowsing.WebBrowsingBlockConfig

class WebIdleRunnable(
    private val webView: WebView,
    private val timedOut: AtomicBoolean,
    private val loadFinished: AtomicBoolean,
    private val lastActivityTime: AtomicLong,
    private val injectionFailed: kotlin.jvm.internal.Ref.LongRef,
    private val finalUrl: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    private val result: kotlin.jvm.internal.Ref.ObjectRef<Runnable?>,
    private val dnsTimeMs: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val continuation: kotlinx.coroutines.CancellableContinuation<LoadResult>,
    private val pageLoad: kotlin.reflect.jvm.internal.impl.serialization.deserialization.v,
    private val mode: Byte
) : Runnable {

    override fun run() {
        when (mode) {
            // With a recorded final URL, that URL is passed with no message and a true flag; with
            // an empty one, the pageLoad.c fallback is passed with "Timed out after Nms" and a
            // false flag.
            0.toByte() -> {
                com.google.android.gms.wearable.h.b(
                    2048,
                    webView,
                    (finalUrl.element as String).ifEmpty { pageLoad.c as String },
                    if ((finalUrl.element as String).isNotEmpty()) null else "Timed out after ${(pageLoad.b_3 as WebBrowsingBlockConfig).pageLoadTimeoutMs}ms",
                    timedOut,
                    loadFinished,
                    lastActivityTime,
                    injectionFailed,
                    result,
                    dnsTimeMs,
                    continuation,
                    pageLoad,
                    (finalUrl.element as String).isNotEmpty()
                )
            }

            else -> {
                // For example, with a 500 ms idle window and the last activity 300 ms ago,
                // remaining is 200 and the runnable reposts itself; it then rechecks against
                // lastActivityTime, so a newer activity time extends the wait.
                val elapsed = SystemClock.elapsedRealtime() - lastActivityTime.get()
                val config = pageLoad.b_3 as WebBrowsingBlockConfig
                if (elapsed >= config.networkIdleWindowMs) {
                    com.google.android.gms.wearable.h.b(
                        6144,
                        webView,
                        finalUrl.element as String,
                        null,
                        timedOut,
                        loadFinished,
                        lastActivityTime,
                        injectionFailed,
                        result,
                        dnsTimeMs,
                        continuation,
                        pageLoad,
                        true
                    )
                } else {
                    val remaining =
                        config.networkIdleWindowMs - elapsed
                    (pageLoad.d_2 as Handler).postDelayed(this, remaining)
                }
            }
        }
    }
}
