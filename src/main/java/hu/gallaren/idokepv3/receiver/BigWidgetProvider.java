/*
 * Widget receiver that gets a WidgetUpdater from the Hilt-generated component on its first
 * broadcast, then lets AppWidgetProvider dispatch the broadcast. Each update request starts an e1
 * block, given this provider and the selector 16, on a new IO-dispatcher scope. It also enqueues a
 * non-forced widget update with the application context.
 */
package hu.gallaren.idokepv3.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.gestures.e1;

import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.service.WidgetUpdateSchedulerKt;
import hu.gallaren.idokepv3.widget.WidgetUpdater;



public final class BigWidgetProvider extends AppWidgetProvider {

    /**
     * Stays null until the first onReceive assigns it under lock. After that it is never
     * reassigned.
     */
    public WidgetUpdater widgetUpdater;

    public final Object lock = new Object();
    /**
     * Volatile, so a thread that reads true on the unlocked fast path also sees the widgetUpdater
     * written before it.
     */
    public volatile boolean initialized = false;

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Dependencies are injected once, on the first broadcast
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    this.widgetUpdater = ((ApplicationComponentImpl2) (ReceiverMarker) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).createWidgetComponent();
                    this.initialized = true;
                }
            }
        }
        // Called after injection, so that onUpdate, which AppWidgetProvider dispatches from here,
        // finds widgetUpdater already set.
        super.onReceive(context, intent);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // The scope is not tied to this receiver, so onUpdate returns without waiting for the
        // block.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new e1(this, null, (byte) 16));
        Context applicationContext = context.getApplicationContext();
        WidgetUpdateSchedulerKt.enqueueWidgetUpdate(applicationContext, false);
    }
}
