/*
 * Implements the SNOW tile of the 1x1 module for the resizable widget. The constructor fixes its
 * type to SNOW. bindViews runs a Module1x1BindLambda on the IO dispatcher, and load runs a
 * BackgroundTaskLambda on the Default dispatcher. Both lambdas receive this handler, and both
 * methods must be called from a coroutine with its continuation.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import hu.gallaren.idokep.data.repository.weather.WeatherRepository;

import kotlin.Unit;


/**
 * The 1x1 handler whose type is fixed to SNOW. Binding runs on the dispatcher from
 * scheduling.f.b_3, while loading runs on kotlinx.coroutines.Dispatchers.getDefault().
 */
public final class Snow1x1Handler implements Module1x1Handler {
    private static final Module1x1Utils Companion = new Module1x1Utils();
    public final Context context;
    public final Module1x1Type type;
    public final WeatherRepository weatherRepository;

    public Snow1x1Handler(Context context, WeatherRepository weatherRepository) {
        this.context = context;
        this.weatherRepository = weatherRepository;
        this.type = Module1x1Type.SNOW;
    }

    @Override // hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.ModularItemHandler
    public Object bindViews(RemoteViews remoteViews, float scale, Context context, Resources resources, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // Binding is done on Dispatchers.getIO(), with the arguments passed in the order handler,
        // views, scale, resources.
        Object obj = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new Module1x1BindLambda(this, remoteViews, scale, resources, null), continuation);
        // A suspension marker passes back unchanged, and an immediate completion becomes Unit.
        return obj == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }

    @Override
    public Module1x1Type getType() {
        return this.type;
    }

    @Override // hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.ModularItemHandler
    public Object load(kotlin.coroutines.Continuation continuation) {
        // The value of withContext goes straight back to the caller: either the suspension marker
        // or the lambda's result.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new BackgroundTaskLambda(this, null, (byte) 2), continuation);
    }
}
