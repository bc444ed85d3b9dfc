// Piece of androidx.compose.runtime.l3 (l3.kt): the imports, fields, constructors and when-branches (kinds 0-13, 16, 22) of
// the R8-merged class that nothing in this program constructs; they run the ads SDK's, DataStore's and Compose's internals
// under R8 names that no file holds. Moved here, unchanged, so that l3 builds with the kinds the app uses.
package androidx.compose.runtime

import dramerex.ag
import dramerex.b01
import dramerex.bv0
import dramerex.c63
import dramerex.cg2
import dramerex.f01
import dramerex.g41
import dramerex.g5
import dramerex.g83
import dramerex.gn
import dramerex.h41
import dramerex.h81
import dramerex.hq
import dramerex.hs3
import dramerex.i01
import dramerex.i21
import dramerex.id2
import dramerex.if1
import dramerex.iq
import dramerex.ir
import dramerex.je2
import dramerex.kd2
import dramerex.ks3
import dramerex.l40
import dramerex.m33
import dramerex.n03
import dramerex.p21
import dramerex.p32
import dramerex.p9
import dramerex.px2
import dramerex.q01
import dramerex.q3
import dramerex.s11
import dramerex.tn1
import dramerex.tx0
import dramerex.v3
import dramerex.w01
import dramerex.wz0
import dramerex.x91
import dramerex.xh2
import dramerex.xs3
import dramerex.yy0
import dramerex.yz3
import dramerex.zb
import android.net.Uri
import android.webkit.WebResourceRequest
import com.google.gson.JsonObject
import hu.gallaren.idokep.common.dayNight.DayNightTask
import hu.gallaren.idokep.data.repository.camera.CameraFlowTransform
import hu.gallaren.idokep.data.repository.image.ImageRepository
import hu.gallaren.idokepv3.wizard.pages.DataDownloadTask
import hu.gallaren.idokepv3.wizard.pages.DataDownloadViewModel
import java.lang.ref.WeakReference
import java.net.URL
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
    var v: Any? = null
    /**
     * Only branch 22 reads this. The step is narrowed to a Byte, so values outside -128..127 wrap;
     * 300 becomes 44.
     */
    var u: Byte = 0
    constructor(context: CoroutineContext, flow: Flow<*>, scope: y1, completion: Continuation<*>?) {
        t = 13
        w = context
        v = flow
        x = scope
    }

    /**
     * The three-value form puts first in v, second in w and third in x. The two-value form below
     * starts at w instead.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Byte) {
        t = kind
        v = first
        w = second
        x = third
    }

    /**
     * v stays null here, so branches that read v cannot be built with this constructor.
     */
    constructor(
        onResult: kotlin.jvm.functions.k,
        viewModel: DataDownloadViewModel,
        step: Int,
        completion: Continuation<*>?
    ) {
        t = 22
        w = onResult
        x = viewModel
        u = step.toByte()
    }

    constructor(owner: je2, holder: h41, completion: Continuation<*>?) {
        t = 9
        w = holder
        x = owner
    }

    /**
     * Branch 2 layout: the uri is in v, the interceptor in w and the request in x.
     */
    constructor(uri: Uri, request: WebResourceRequest, interceptor: g41, completion: Continuation<*>?) {
        t = 2
        v = uri
        w = interceptor
        x = request
    }

    /**
     * Only branches 0, 11, 12 and 22 read the receiver. Each casts it, so a receiver of the wrong
     * kind throws ClassCastException.
     */
            0 -> {
                val holder = x as kotlinx.coroutines.flow.o0
                val context = w as CoroutineContext
                val scope = receiver as y1
                // With no extra context the flow is collected in the caller's coroutine. Otherwise
                // collection moves into the given context.
                if (context == EmptyCoroutineContext) {
                    holder.a_2.collect(k3(scope, 0))
                } else {
                    withContext(
                        context,
                        androidx.compose.foundation.b(holder, scope, null, 10) as suspend CoroutineScope.() -> Any?
                    )
                }
                return Unit
            }
            1 -> {
                val reporter = (v as bv0).r
                reporter.a(w as com.google.android.libraries.ads.mobile.sdk.common.k)
                // The ad is held weakly; once it is collected, only the first report is made.
                val ad = (x as WeakReference<*>).get() as ag?
                if (ad != null) {
                    val layout = (ad as p32).d()
                    if (layout != null) {
                        reporter.a(layout, tx0.OTHER)
                    }
                }
                return Unit
            }
            2 -> {
                val request = x as WebResourceRequest
                val interceptor = w as g41
                val client = interceptor.h
                val uri = v as Uri
                // Only http(s) requests are traced, and only while tracing is enabled.
                if (!kotlin.text.q.D(uri.scheme, "http", true) && !kotlin.text.q.D(uri.scheme, "https", true) ||
                    interceptor.f.a("gads:disable_webview_request_network_tracing", false, ir.a) as Boolean
                ) {
                    return null
                }
                // Tracing also needs a tracker; without one the branch ends with null.
                val tracker = interceptor.g ?: return null
                if (!(if1.a(tracker) as Boolean)) {
                    return null
                }
                try {
                    val path = uri.path
                    // Paths matching an entry of p21.a, ignoring case, go to client.a with their
                    // headers, and no response is built for them.
                    if (path != null && p21.a.any { kotlin.text.q.C(path, it, true) }) {
                        client.a(uri.toString(), request.requestHeaders)
                        return null
                    }
                    val result = q3.a(client, URL(uri.toString()), request.requestHeaders, 10) as hq
                    if (result is q01) {
                        val response = result.b as h81
                        val status = response.a
                        // Redirect statuses give null instead of a response; a 302, for example,
                        // is not returned.
                        if (status in 300..399) {
                            return null
                        }
                        return dramerex.p0.i(response)
                    }
                    return null
                } catch (e: Exception) {
                    f01.c("Failed to intercept request for network tracing: " + uri, e)
                    return null
                }
            }
            3 -> {
                val target = x as if1
                target.x.withLock {
                    if1.a(target, null, null, null, Long.MAX_VALUE, null, null, null, null, 487)
                }
                return Unit
            }
            4 -> {
                val overlay = x as yy0
                val flags = overlay.e
                // The flag falls back to 5 seconds when it is not set.
                val timeout = flags.a(
                    "gads:ad_overlay:delay_page_close_timeout_ms",
                    gn.e(5, DurationUnit.SECONDS, "gads:ad_overlay:delay_page_close_timeout_ms"),
                    ir.`a$24`
                ) as Duration
                delay(timeout)
                overlay.A.withLock {
                    // D is read after the delay and under the lock, so a change made while waiting
                    // stops overlay.b() from running.
                    if (!overlay.D) {
                        overlay.b()
                    }
                }
                return Unit
            }
            5 -> {
                val omid = x as kd2
                val traces = omid.g
                val context = ks3(n03(), tn1(), m33(), zb())
                val trace = if (hs3.b().a == null) {
                    g83.a(traces, s11.CUI_NAME_SDKINIT_INIT_OMID, emptyList(), context)
                } else {
                    hs3.a(s11.CUI_NAME_SDKINIT_INIT_OMID, emptyList(), true)
                }
                // use closes the trace on both normal and exceptional exit.
                trace.use {
                    try {
                        kd2.a(omid)
                    } catch (e: Throwable) {
                        // Records the failure on the trace and rethrows it wrapped by kind.
                        trace.b(e)
                        // The order of these checks matters. iq is rethrown untouched before
                        // trace.a sees it. j2 and CancellationException are kept out of trace.a.
                        // j2 is tested before CancellationException, so it is wrapped in i21 even
                        // if it is also a cancellation. w01 passes through as is, and anything
                        // else is wrapped in b01.
                        if (e is iq) throw e
                        if (e !is kotlinx.coroutines.j2 && e !is CancellationException) trace.a(e)
                        if (e is kotlinx.coroutines.j2) throw i21(e)
                        if (e is CancellationException) throw wz0(e)
                        if (e is w01) throw e
                        throw b01(e)
                    }
                }
                return Unit
            }
            6 -> {
                val ad: px2 = x as g5
                val list = com.bumptech.glide.k.z(arrayOf(ad.g.toString(), "BANNER_AD_REFRESH"))
                val requester = x as g5
                val context = requester.c
                // Branches 5 to 8 pick the trace the same way: from hs3 when hs3.b().a is set,
                // otherwise from g83 with this branch's trace list.
                val trace = if (hs3.b().a != null) {
                    hs3.a(s11.CUI_NAME_ADREQUEST, emptyList(), true)
                } else {
                    g83.a(ad.e_2, s11.CUI_NAME_ADREQUEST, list, context)
                }
                return trace.use {
                    try {
                        g5.a(requester) as kotlin.p
                    } catch (e: Throwable) {
                        trace.b(e)
                        if (e is iq) throw e
                        if (e !is kotlinx.coroutines.j2 && e !is CancellationException) trace.a(e)
                        if (e is kotlinx.coroutines.j2) throw i21(e)
                        if (e is CancellationException) throw wz0(e)
                        if (e is w01) throw e
                        throw b01(e)
                    }
                }
            }
            7 -> {
                try {
                    val starter = x as yz3
                    val traces = starter.h_2
                    val context = ks3(n03(), tn1(), m33(), zb())
                    val trace = if (hs3.b().a == null) {
                        g83.a(traces, s11.CUI_NAME_STARTUP_WEBVIEW, emptyList(), context)
                    } else {
                        hs3.a(s11.CUI_NAME_STARTUP_WEBVIEW, emptyList(), true)
                    }
                    trace.use {
                        try {
                            yz3.a(starter)
                        } catch (e: Throwable) {
                            trace.b(e)
                            if (e is iq) throw e
                            if (e !is kotlinx.coroutines.j2 && e !is CancellationException) trace.a(e)
                            if (e is kotlinx.coroutines.j2) throw i21(e)
                            if (e is CancellationException) throw wz0(e)
                            if (e is w01) throw e
                            throw b01(e)
                        }
                    }
                } finally {
                    (x as yz3).k.i0()
                }
                return Unit
            }
            8 -> {
                val ad = x as px2
                val traces = ad.e_2
                val list = com.bumptech.glide.k.y(ad.g.toString())
                val requester = x as px2
                val context = requester.c
                val trace = if (hs3.b().a != null) {
                    hs3.a(s11.CUI_NAME_ADREQUEST, emptyList(), true)
                } else {
                    g83.a(traces, s11.CUI_NAME_ADREQUEST, list, context)
                }
                return trace.use {
                    try {
                        // These request fields are filled before requester.a() builds the flow. A
                        // null from m() is stored as an empty string.
                        val request = requester.c.a
                        request.a = requester.f
                        request.c = requester.g
                        request.b = requester.h_2.m() ?: ""
                        request.f = false
                        val flow = requester.a() as Flow<*>
                        // Only i01 flows are passed to xs3.a; any other flow is returned
                        // unchanged.
                        if (flow is i01) {
                            xs3.a(flow, false)
                        }
                        // The flow is returned from inside use, so the trace is closed as soon as
                        // the flow is built, before anyone collects it.
                        flow
                    } catch (e: Throwable) {
                        trace.b(e)
                        if (e is iq) throw e
                        if (e !is kotlinx.coroutines.j2 && e !is CancellationException) trace.a(e)
                        if (e is kotlinx.coroutines.j2) throw i21(e)
                        if (e is CancellationException) throw wz0(e)
                        if (e is w01) throw e
                        throw b01(e)
                    }
                }
            }
            9 -> {
                val holder = w as h41
                val owner = x as je2
                val omid = owner.e
                val bridge = holder.a
                val ad = owner.d
                val creative = ad.T
                val creativeType = creative.a
                val impressionOwner = creative.b
                // A video creative always gets DEFINED_BY_JAVASCRIPT, even when the ad is also
                // ONE_PIXEL.
                val impressionType = if (creativeType == cg2.VIDEO) {
                    x91.DEFINED_BY_JAVASCRIPT
                } else if (ad.H == dramerex.e2.ONE_PIXEL) {
                    x91.ONE_PIXEL
                } else {
                    x91.BEGIN_TO_RENDER
                }
                val format = if (creativeType == cg2.VIDEO) l40.VIDEO else l40.HTML_DISPLAY
                // When no session is created, the branch ends without registering anything or
                // sending onSdkLoaded.
                val session = kd2.a(
                    omid, bridge, xh2.JAVASCRIPT, impressionType, format, impressionOwner, ad.x
                ) as p9? ?: return Unit
                omid.a(session, holder)
                val errorReporter = omid.f
                val start = id2(session, 0)
                // A failure to start is reported but not rethrown, so onSdkLoaded is still sent
                // and the session is still stored on the owner.
                try {
                    start.invoke()
                } catch (e: Exception) {
                    errorReporter.a("StartOmidSession", e as Throwable)
                }
                bridge.a(JsonObject(), "onSdkLoaded")
                owner.i_2 = session
                return Unit
            }
            10 -> {
                val pinger = v as c63
                val uri = w as Uri
                // Only q01 results are handed to the pinger. Any exception is logged with its
                // message and the branch still returns Unit.
                try {
                    val headers = pinger.g.a(uri)
                    val result = q3.a(pinger.e, URL(uri.toString()), headers, 26) as hq
                    if (result is q01) {
                        pinger.a(uri, result, x as v3)
                    }
                } catch (e: Exception) {
                    f01.b("Error while pinging URL: " + uri + ": " + e.message, null)
                }
                return Unit
            }
            11 -> {
                val store = x as androidx.datastore.core.h0
                val collector = receiver as FlowCollector<Any?>
                val state = withContext(
                    store.c.coroutineContext,
                    androidx.datastore.core.y(store, null, 1) as suspend CoroutineScope.() -> Any?
                ) as androidx.datastore.core.o1
                // d emits its value and then goes on to the update stream. h1 rethrows its stored
                // error. t0 ends without emitting. p1 fails through error(), which throws
                // IllegalStateException. Any other state goes straight to the update stream.
                if (state is androidx.datastore.core.d) {
                    collector.emit(state.b)
                } else if (state is androidx.datastore.core.p1) {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else if (state is androidx.datastore.core.h1) {
                    throw state.b
                } else if (state is androidx.datastore.core.t0) {
                    return Unit
                }
                val updates = kotlinx.coroutines.flow.r(
                    store.h_2.b as kotlinx.coroutines.flow.f1,
                    androidx.compose.foundation.gestures.e1(store, null, 1)
                )
                val changes = CameraFlowTransform(updates, i2(2, null, 1), 22)
                val values = kotlinx.coroutines.flow.r(changes, androidx.datastore.core.q(state, null, 0), 1)
                val data = androidx.datastore.core.u(values, 0)
                val flow = kotlinx.coroutines.flow.p(data, androidx.datastore.core.r(store, null), 0)
                collector.emitAll(flow)
                return Unit
            }
            12 -> {
                val scope = receiver as kotlinx.coroutines.channels.y
                val file = x as File
                val listener = androidx.datastore.core.e1(file, scope, 0)
                // A file with no parent directory throws here. The canonical path lets one
                // directory reached through different paths share a single observer.
                val path = file.parentFile!!.canonicalFile.path
                // The lock on g1.b guards both the shared observer map and each listener set, so
                // registration and the start of watching are one step.
                synchronized(androidx.datastore.core.g1.b) {
                    val observers = androidx.datastore.core.g1.c
                    val observer = observers.getOrPut(path) { androidx.datastore.core.g1(path) }
                    observer.a.add(listener)
                    // The directory is watched once its first listener is registered.
                    if (observer.a.size == 1) {
                        observer.startWatching()
                    }
                }
                val handle = androidx.datastore.core.d1(path, listener, 0)
                (scope as kotlinx.coroutines.channels.x).d.w(Unit)
                kotlin.reflect.jvm.internal.z2.a(scope, androidx.datastore.core.m0(handle, 1))
                return Unit
            }
            13 -> {
                val scope = x as y1
                val flow = v as Flow<*>
                val context = w as CoroutineContext
                if (context == EmptyCoroutineContext) {
                    flow.collect(k3(scope, 2))
                } else {
                    withContext(
                        context,
                        androidx.compose.foundation.b(flow, scope, null, 19) as suspend CoroutineScope.() -> Any?
                    )
                }
                return Unit
            }
            16 -> {
                val repository = v as ImageRepository
                val urls = w as Array<String>
                // Arrays.copyOf gives the task its own array, so later changes to the caller's
                // array do not reach it.
                val ids = Arrays.copyOf(urls, urls.size)
                val remoteDataSource = repository.remoteDataSource
                // coroutineScope waits for every child started by the block before its Boolean
                // result comes back.
                val result = coroutineScope(
                    androidx.compose.foundation.d(Arrays.copyOf(ids, ids.size), remoteDataSource, null, 13)
                        as suspend CoroutineScope.() -> Any?
                ) as Boolean
                withContext(
                    Dispatchers.Main,
                    DayNightTask(x as kotlin.jvm.functions.k, result, null, 4) as suspend CoroutineScope.() -> Any?
                )
                return Unit
            }
            22 -> {
                val scope = receiver as CoroutineScope
                // The download task is launched without waiting, and its Job is returned.
                return scope.launch(
                    block = DataDownloadTask(
                        w as kotlin.jvm.functions.k,
                        x as DataDownloadViewModel,
                        u.toInt(),
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
