/*
 * Builds JSON payloads of ad and view signals for two native ad events and sends each by method
 * name through a call on the holder, inside a reporting scope chosen per call. Both public senders
 * share one private path that runs the call, passes some responses on, and maps thrown errors to
 * other exception types. A separate write block assigns a new version before writing and can cache
 * the written value under that version.
 */
package androidx.datastore.core

import dramerex.b01
import dramerex.bv0
import dramerex.g32
import dramerex.g83
import dramerex.hs3
import dramerex.i01
import dramerex.i21
import dramerex.iq
import dramerex.ir
import dramerex.s11
import dramerex.w01
import dramerex.wz0
import dramerex.xs3
import com.google.gson.JsonObject
import kotlinx.coroutines.j2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Write block: takes a new version from the coordinator, writes the data and,
 * when asked to, puts the written value into the in-memory cache.
 */
internal fun writeDataBlock(
    newVersion: Ref.IntRef,
    store: h0,
    newData: Any?,
    updateCache: Boolean
): suspend (s0) -> Unit = { writeScope ->
    newVersion.element = store.c().a()
    writeScope.b(newData)
    if (updateCache) {
        // The cache entry pairs the new data with its hash code, or 0 for null, and the version
        // just assigned above, so the version must be taken before this line runs.
        store.h_2.k(d(newData?.hashCode() ?: 0, newVersion.element, newData))
    }
}

/**
 * Holds no state, so every field of each payload comes from the holder and view signal arguments
 * of that call.
 */
public class NativeAdSignalSender {
    public suspend fun sendImpression(
        holder: bv0,
        viewSignals: g32,
        viewSignalsJson: String,
        policyValidatorEnabled: Boolean
    ) {
        val payload = JsonObject().apply {
            add("ad", holder.g)
            add("asset_view_signal", viewSignals.a)
            add("ad_view_signal", viewSignals.b)
            add("scroll_view_signal", viewSignals.c)
            add("lock_screen_signal", viewSignals.d)
            add("screen", viewSignals.e)
            addProperty("view_signals", viewSignalsJson)
            addProperty("policy_validator_enabled", policyValidatorEnabled)
            // The placement id is added only when the flag read with a default of true comes back
            // true and the counter is above zero, so a value of 0 leaves the key out.
            if ((holder.y.a("gads:enable_placement_id:enabled", true, ir.a) as Boolean) && holder.C.a.get() > 0L) {
                addProperty("placement_id", holder.C.a.get())
            }
        }
        sendSignal(
            holder,
            s11.CUI_NAME_NATIVE_AD_HANDLE_IMPRESSION,
            payload,
            "google.afma.nativeAds.handleImpression"
        )
    }

    /**
     * Builds the same payload as the impression sender but sends it under a different signal name
     * and method name.
     */
    public suspend fun sendMediaViewReady(
        holder: bv0,
        viewSignals: g32,
        viewSignalsJson: String,
        policyValidatorEnabled: Boolean
    ) {
        val payload = JsonObject().apply {
            add("ad", holder.g)
            add("asset_view_signal", viewSignals.a)
            add("ad_view_signal", viewSignals.b)
            add("scroll_view_signal", viewSignals.c)
            add("lock_screen_signal", viewSignals.d)
            add("screen", viewSignals.e)
            addProperty("view_signals", viewSignalsJson)
            addProperty("policy_validator_enabled", policyValidatorEnabled)
            if ((holder.y.a("gads:enable_placement_id:enabled", true, ir.a) as Boolean) && holder.C.a.get() > 0L) {
                addProperty("placement_id", holder.C.a.get())
            }
        }
        sendSignal(
            holder,
            s11.CUI_NAME_NATIVE_AD_HANDLE_MEDIA_VIEW_READY,
            payload,
            "google.afma.nativeAds.handleNativeAdSignalsLogging"
        )
    }

    private suspend fun sendSignal(
        holder: bv0,
        signalName: s11,
        payload: JsonObject,
        methodName: String
    ) {
        val reporter = holder.n
        val reportingOptions = holder.o
        // Uses the first kind of scope when that lookup is non-null, and otherwise builds one from
        // the holder's reporter and options.
        val reportingScope = if (hs3.b().a != null) {
            hs3.a(signalName, emptyMap(), true)
        } else {
            g83.a(reporter, signalName, emptyMap(), reportingOptions)
        }
        // Closes the scope once the call returns or throws.
        reportingScope.use {
            try {
                val response = holder.q.a(methodName, payload.toString())
                // Only responses of type i01 are passed on, and they are passed with false.
                if (response is i01) {
                    xs3.a(response, false)
                }
            } catch (e: Throwable) {
                // Records the failure on the trace and maps it to the SDK's exception types.
                reportingScope.b(e)
                // The checks run in this order: iq is rethrown before a is called, j2 and
                // cancellation skip a and are wrapped, w01 is rethrown, and anything else is
                // wrapped in b01.
                if (e is iq) {
                    throw e
                }
                if (e !is j2 && e !is CancellationException) {
                    reportingScope.a(e)
                }
                if (e is j2) {
                    throw i21(e)
                }
                if (e is CancellationException) {
                    throw wz0(e)
                }
                if (e is w01) {
                    throw e
                }
                throw b01(e)
            }
        }
    }
}
