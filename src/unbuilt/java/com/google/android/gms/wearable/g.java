/*
 * Handles messages on the given looper and keeps WearableListenerService bound while work is
 * queued. a records whether a binding is held: the first message seen while unbound binds through
 * connection b, and when a message finishes with no what-0 messages left, b() unbinds. The bind
 * check and b() both lock this handler.
 */
package com.google.android.gms.wearable;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.wearable.zzq;

public final class g extends zzq {
    public boolean a;
    public final WearableListenerService c;
    public final f b = new f();

    public g(WearableListenerService wearableListenerService, Looper looper) {
        super(looper);
        this.c = wearableListenerService;
    }

    // Binds the service while a message is handled and unbinds once no messages are left.
    @Override // com.google.android.gms.internal.wearable.zzq
    public final void a(Message message) {
        synchronized (this) {
            if (!this.a) {
                WearableListenerService wearableListenerService = this.c;
                f connection = this.b;
                // Flag 1 is Context.BIND_AUTO_CREATE.
                wearableListenerService.bindService(wearableListenerService.d, connection, 1);
                this.a = true;
            }
        }
        try {
            super.a(message);
        } finally {
            // This check runs in finally, so a message that throws still releases the binding once
            // the queue is empty.
            if (!hasMessages(0)) {
                b();
            }
        }
    }

    public final synchronized void b() {
        if (!this.a) {
            return;
        }
        // A failure from unbindService is swallowed, so a is still reset and the next message
        // binds again.
        try {
            this.c.unbindService(this.b);
        } catch (RuntimeException e) {
        }
        this.a = false;
    }
}
