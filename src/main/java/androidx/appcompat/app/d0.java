package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hu.gallaren.idokepv3.IdokepApplication;

/**
 * Receiver that IdokepApplication registers for USER_UNLOCKED while user storage is still locked
 * (kind 6). Once the user unlocks, it unregisters itself and starts the app's services.
 */
public final class d0 extends BroadcastReceiver {
    public final Object a;
    public final byte b;

    public d0(Object owner, byte kind) {
        this.a = owner;
        this.b = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IdokepApplication application = (IdokepApplication) a;
        application.unregisterReceiver(this);
        application.initializeServices();
    }
}
