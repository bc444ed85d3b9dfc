/*
 * Supplies the 3-day forecast module for a 2x1 resizable widget slot, reporting FORECAST_3_DAYS
 * from getType. load and bindViews take a Continuation in the Kotlin suspend form. Each hands a
 * lambda object holding this handler to withContext on Dispatchers.Default, with byte codes 4 and
 * 1, while the 36-hour handler uses 5 and 2. load returns the withContext result unchanged, while
 * bindViews passes only the suspension marker through and turns every finished result into Unit.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import hu.gallaren.idokep.data.repository.weather.WeatherRepository;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.BackgroundTaskLambda;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.Module1x1BindLambda;

import kotlin.Unit;


public final class ThreeDaysForecastHandler implements Module2x1Handler {
    public final Context context;
    public final WeatherRepository weatherRepository;
    public final Module2x1Content type = Module2x1Content.FORECAST_3_DAYS;

    public ThreeDaysForecastHandler(
            Context context,
            WeatherRepository weatherRepository
    ) {
        this.context = context;
        this.weatherRepository = weatherRepository;
    }

    @Override
    public final Object load(kotlin.coroutines.Continuation continuation) {
        // If the dispatch suspends, the COROUTINE_SUSPENDED marker is what gets returned here.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new BackgroundTaskLambda(this, null, (byte) 4), continuation);
    }

    @Override
    public final Object bindViews(RemoteViews remoteViews, float scale, Context context, Resources resources, kotlin.coroutines.Continuation continuation) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new Module1x1BindLambda(this, remoteViews, scale, null, (byte) 1), continuation);
        // A suspension marker is passed back unchanged so the caller suspends. Any other result is
        // dropped and Unit.INSTANCE is returned instead.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }


    @Override
    public final Module2x1Content getType() {
        return this.type;
    }

    /**
     * The class keeps a Module2x1Companion, not a ThirtySixHoursCompanion.
     */
    private static final Module2x1Companion Companion = new Module2x1Companion();
}
