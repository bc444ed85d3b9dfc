/*
 * Widget receiver that reacts both to update requests and to size or option changes. On the first
 * broadcast it injects a WidgetUpdater under a double-checked lock, then hands the broadcast to
 * AppWidgetProvider, which calls onUpdate or onAppWidgetOptionsChanged. Each of those callbacks
 * launches a ResizableWidgetUpdateBlock on a fresh IO-dispatcher scope, and then enqueues a
 * non-forced update with the application context. The two paths differ only in the selector byte
 * given to the block: 0 for option changes, 1 for updates.
 */
package hu.gallaren.idokepv3.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.service.WidgetUpdateSchedulerKt;
import hu.gallaren.idokepv3.widget.WidgetUpdater;



public final class ResizableWidgetProvider extends AppWidgetProvider {

    /**
     * Holds an instance of a class that declares no members.
     */
    public static final ResizableWidgetCompanion Companion = new ResizableWidgetCompanion();


    public WidgetUpdater widgetUpdater;

    public final Object lock = new Object();

    /**
     * Volatile flag for the double-checked lock. Once true, widgetUpdater holds the injected
     * instance for every thread.
     */
    public volatile boolean initialized = false;

    @Override // android.appwidget.AppWidgetProvider
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        // A resize arrives as new options for one appWidgetId, but that id is not passed on. The
        // block gets only this provider and selector 0.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, bundle);
        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // Launched without waiting, so this callback returns before the block runs.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResizableWidgetUpdateBlock(this, null, (byte) 0));
        Context applicationContext = context.getApplicationContext();
        WidgetUpdateSchedulerKt.enqueueWidgetUpdate(applicationContext, false);
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Dependencies are injected once, on the first broadcast
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    // The component is cast first to ResizableWidgetReceiverMarker, then to
                    // ApplicationComponentImpl2, to reach createWidgetComponent.
                    this.widgetUpdater = ((ApplicationComponentImpl2) (ResizableWidgetReceiverMarker) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).createWidgetComponent();
                    this.initialized = true;
                }
            }
        }
        // Runs only after widgetUpdater is set, since both of this class's other callbacks are
        // dispatched from here.
        super.onReceive(context, intent);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // Selector 1 marks the periodic or requested update path, in contrast to 0 in
        // onAppWidgetOptionsChanged.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResizableWidgetUpdateBlock(this, null, (byte) 1));
        Context applicationContext = context.getApplicationContext();
        WidgetUpdateSchedulerKt.enqueueWidgetUpdate(applicationContext, false);
    }
}
