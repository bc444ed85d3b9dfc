/*
 * Receiver for system events such as boot, unlock and package install or replace. It injects a
 * WidgetUpdater once, then for a listed action reschedules the widget alarm, launches an e1 block
 * with selector 19 on an IO-dispatcher scope, and enqueues a non-forced update. Unlisted or null
 * actions return right after injection and change nothing.
 */
package hu.gallaren.idokepv3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.gestures.e1;

import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.service.WidgetUpdateSchedulerKt;
import hu.gallaren.idokepv3.widget.WidgetAlarmScheduler;
import hu.gallaren.idokepv3.widget.WidgetUpdater;



public final class WidgetUpdaterReceiver extends BroadcastReceiver {

    /**
     * Null until ensureInitialized first runs; afterwards it never changes.
     */
    public WidgetUpdater widgetUpdater;

    public final Object lock = new Object();

    /**
     * Volatile, so the unlocked check in ensureInitialized also publishes widgetUpdater.
     */
    public volatile boolean initialized = false;

    /**
     * Double-checked lock: the first caller creates the component, and concurrent callers wait on
     * lock and then see initialized true. The intent argument is not read.
     */
    public final void ensureInitialized(Context context, Intent intent) {
        // Dependencies are injected once, on the first broadcast
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    this.widgetUpdater = ((ApplicationComponentImpl2) (WidgetUpdaterReceiverMarker) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).createWidgetComponent();
                    this.initialized = true;
                }
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Injection happens before the action filter, so even ignored broadcasts initialize this
        // receiver.
        ensureInitialized(context, intent);
        String action = intent.getAction();
        // A null action skips everything, including the alarm reschedule.
        if (action != null) {
            // Only these system broadcasts trigger a refresh
            switch (action) {
                case "android.intent.action.PACKAGE_REPLACED":
                case "android.intent.action.BOOT_COMPLETED":
                case "android.intent.action.USER_PRESENT":
                case "android.intent.action.PACKAGE_ADDED":
                case "android.intent.action.MY_PACKAGE_REPLACED":
                    break;
                default:
                    return;
            }
            // Order: the alarm is reset first, then the coroutine is launched, and the update is
            // enqueued last.
            WidgetAlarmScheduler.updateWidgetAlarm(context);
            kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
            // The coroutine runs detached from the receiver, and onReceive does not wait for it.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new e1(this, null, (byte) 19));
            Context applicationContext = context.getApplicationContext();
            WidgetUpdateSchedulerKt.enqueueWidgetUpdate(applicationContext, false);
        }
    }
}
