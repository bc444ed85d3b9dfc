/*
 * Starts the SDK heartbeat once the device finishes booting. The heartbeat start runs on a
 * background coroutine. goAsync keeps the broadcast open until that coroutine completes, so the
 * receiver does not return before the work is done.
 */
package sdk.network.platform.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import sdk.network.SdkBootstrap;

public final class BootCompletedReceiver extends BroadcastReceiver {
    public final CoroutineScope scope;

    public BootCompletedReceiver() {
        // A supervisor job keeps the scope alive if one launched coroutine fails, so later
        // broadcasts handled by this instance can still launch. Work runs on the IO dispatcher.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action returns at once, without holding the broadcast.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // The broadcast is kept pending until the heartbeat has started, so the process is not
            // killed before.
            PendingResult pendingResult = goAsync();
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SdkBootstrap.INSTANCE.startHeartbeat(context, continuation))
                    .invokeOnCompletion(cause -> {
                        // This runs whether the heartbeat start returns, throws or is cancelled,
                        // so the pending broadcast is finished in every case.
                        pendingResult.finish();
                        return Unit.INSTANCE;
                    });
        }
    }
}
