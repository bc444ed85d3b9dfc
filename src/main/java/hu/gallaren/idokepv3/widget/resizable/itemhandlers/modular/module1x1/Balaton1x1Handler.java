/*
 * Implements the BALATON tile of the 1x1 module for the resizable widget on top of kotlinx
 * coroutines. bindViews and load each hand work to a lambda run by withContext. Each lambda
 * receives this handler and so its public context and weatherRepository. Both methods must be
 * called from a coroutine, passing its continuation.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import hu.gallaren.idokep.data.repository.weather.WeatherRepository;

import kotlin.Unit;


/**
 * The 1x1 handler whose type is fixed to BALATON. Binding and loading both run on kotlinx.coroutines.Dispatchers.getDefault().
 */
public final class Balaton1x1Handler implements Module1x1Handler {
    private static final Module1x1Companion Companion = new Module1x1Companion();
    public final Context context;
    public final Module1x1Type type;
    public final WeatherRepository weatherRepository;

    public Balaton1x1Handler(Context context, WeatherRepository weatherRepository) {
        this.context = context;
        this.weatherRepository = weatherRepository;
        this.type = Module1x1Type.BALATON;
    }

    @Override // hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.ModularItemHandler
    public Object bindViews(RemoteViews remoteViews, float scale, Context context, Resources resources, kotlin.coroutines.Continuation continuation) {
        // The views, resources and scale go to Module1x1BindLambda together with this handler.
        Object obj = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new Module1x1BindLambda(this, remoteViews, resources, scale, null), continuation);
        // A suspension marker is returned unchanged so the caller suspends too. Otherwise any
        // result is dropped and Unit is returned.
        return obj == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }

    @Override
    public Module1x1Type getType() {
        return this.type;
    }

    @Override // hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.ModularItemHandler
    public Object load(kotlin.coroutines.Continuation continuation) {
        // Unlike bindViews, this returns the value from withContext as-is, so load yields whatever
        // the BackgroundTaskLambda produces. Its byte argument is 0 here and 2 in Snow1x1Handler.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new BackgroundTaskLambda(this, null, (byte) 0), continuation);
    }
}
