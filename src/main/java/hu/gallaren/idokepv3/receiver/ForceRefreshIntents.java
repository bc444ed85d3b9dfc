/*
 * Builds the broadcast PendingIntent that points at ForceRefreshBroadcastReceiver.
 */
package hu.gallaren.idokepv3.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ForceRefreshIntents {
    public static PendingIntent createForceRefreshIntent(Context context) {
        Intent intent = new Intent(context, (Class<?>) ForceRefreshBroadcastReceiver.class);
        // From API 31, a PendingIntent must state whether it is mutable, so the immutable flag is
        // added only there. Request code 0 with the same explicit intent means every call yields
        // the same PendingIntent.
        if (Build.VERSION.SDK_INT >= 31) {
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, 201326592);
            return broadcast;
        }
        // FLAG_UPDATE_CURRENT
        PendingIntent broadcast2 = PendingIntent.getBroadcast(context, 0, intent, 134217728);
        return broadcast2;
    }
}
