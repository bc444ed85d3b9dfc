/*
 * A single Function1 that dispatches on a kind byte fixed at construction, using the same captured
 * Context in every branch. Kind 0 forwards a Boolean to ProcessLifecycle.onChanged, and kind 1
 * passes ConsentData to PingClient2.applyConsent. Any other kind sets the keep-screen-on flag on
 * an Activity's window.
 */
package com.ixdatra.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import androidx.compose.foundation.lazy.layout.v;

import com.ixdatra.consent.models.ConsentData;
import com.ixdatra.ping.PingClient2;

import dagger.hilt.android.internal.managers.g;

import kotlin.jvm.functions.Function1;

public final class ContextDispatchFunction implements Function1 {
    public final byte kind;
    public final Context context;

    public ContextDispatchFunction(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object param) {
        Context activity = this.context;
        switch (this.kind) {
            case 0:
                // The param is cast to the type its kind expects, so a param of another type
                // throws ClassCastException.
                return ProcessLifecycle.onChanged(activity, (Boolean) param);
            case 1:
                return PingClient2.applyConsent(activity, (ConsentData) param);
            default:
                // Keeps the screen on (FLAG_KEEP_SCREEN_ON) for the hosting activity's window
                final Window targetWindow;
                Context unwrapped = g.b(activity);
                // If the result of g.b is not an Activity, the window stays null and no flag is
                // set, yet a new object is still returned holding that null window and the byte 4.
                Activity target = unwrapped instanceof Activity
                        ? (Activity) unwrapped
                        : null;
                if (target != null) {
                    targetWindow = target.getWindow();
                } else {
                    targetWindow = null;
                }
                if (targetWindow != null) {
                    targetWindow.addFlags(128);
                }
                return new v(targetWindow, (byte) 4);
        }
    }
}
