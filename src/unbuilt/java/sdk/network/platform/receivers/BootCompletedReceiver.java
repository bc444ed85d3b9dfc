package sdk.network.platform.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.datastore.preferences.protobuf.v1;

import io.ipinfo.device.models.DeviceIdFetcher;
import kotlinx.coroutines.f2;
import kotlinx.coroutines.h0;
import kotlinx.coroutines.i;
import kotlinx.coroutines.internal.d;
import kotlinx.coroutines.s0;
import kotlinx.coroutines.scheduling.f;
import kotlinx.coroutines.scheduling.g;

public final class BootCompletedReceiver extends BroadcastReceiver {
    public final d scope;

    /**
     * Each receiver instance builds its own scope, so work started from one instance is not shared
     * with another.
     */
    public BootCompletedReceiver() {
        f2 job = h0.e();
        g dispatcher = s0.a;
        this.scope = h0.b(v1.x(job, f.b_3));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and comparing from the constant side means a null action
        // returns quietly instead of throwing.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            DeviceIdFetcher deviceIdFetcher0 = new DeviceIdFetcher(context, null, (byte) 2);
            i.c(this.scope, null, null, deviceIdFetcher0, 3);
        }
    }
}
