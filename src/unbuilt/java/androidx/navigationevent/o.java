/*
 * Input that bridges to the platform OnBackInvokedDispatcher: b(enabled) registers callback e at
 * priority d, or unregisters it.
 */
package androidx.navigationevent;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.a0;

public abstract class o extends g {
    public final OnBackInvokedDispatcher c;
    public final int d;
    public final OnBackInvokedCallback e;
    /**
     * True while e is registered, so repeated calls with the same value do nothing.
     */
    public boolean f;

    public o(OnBackInvokedDispatcher dispatcher, int priority) {
        this.c = dispatcher;
        this.d = priority;
        // The callback implementation depends on the running API level.
        this.e = Build.VERSION.SDK_INT == 33 ? new a0(this, (byte) 2) : new n(this);
    }

    @Override
    public final void b(boolean enabled) {
        // Registering only on a change from unregistered keeps the same callback from being added
        // twice.
        if (enabled && !this.f) {
            this.c.registerOnBackInvokedCallback(this.d, this.e);
            this.f = true;
        } else if (!enabled && this.f) {
            this.c.unregisterOnBackInvokedCallback(this.e);
            this.f = false;
        }
    }
}
