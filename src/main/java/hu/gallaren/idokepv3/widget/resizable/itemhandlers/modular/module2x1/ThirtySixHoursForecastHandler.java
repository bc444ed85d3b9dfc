/*
 * Supplies the 36-hour forecast module for a 2x1 resizable widget slot. load and bindViews use the
 * Kotlin suspend calling form: each takes a Continuation and may return the COROUTINE_SUSPENDED
 * marker. Both run their work on Dispatchers.Default through withContext, giving a lambda object
 * this handler so it can reach context and weatherRepository. The byte codes passed here (5 and 2)
 * differ from those in ThreeDaysForecastHandler (4 and 1). getType always reports
 * FORECAST_36_HOURS.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import hu.gallaren.idokep.data.repository.weather.WeatherRepository;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.BackgroundTaskLambda;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.Module1x1BindLambda;

import kotlin.Unit;


public final class ThirtySixHoursForecastHandler implements Module2x1Handler {
    public final Context context;
    public final WeatherRepository weatherRepository;
    public final Module2x1Content type = Module2x1Content.FORECAST_36_HOURS;

    public ThirtySixHoursForecastHandler(
            Context context,
            WeatherRepository weatherRepository
    ) {
        this.context = context;
        this.weatherRepository = weatherRepository;
    }

    @Override
    public final Object load(kotlin.coroutines.Continuation continuation) {
        // The withContext result goes back as is, so the caller gets the suspension marker or
        // whatever the lambda produced. bindViews instead maps a finished result to Unit.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new BackgroundTaskLambda(this, null, (byte) 5), continuation);
    }

    @Override
    public final Object bindViews(RemoteViews remoteViews, float scale, Context context, Resources resources, kotlin.coroutines.Continuation continuation) {
        // The lambda gets this handler, remoteViews and scale.
        Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new Module1x1BindLambda(this, remoteViews, scale, null, (byte) 2), continuation);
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
     * Private and static, so one instance is shared by every handler of this class.
     */
    private static final ThirtySixHoursCompanion Companion = new ThirtySixHoursCompanion();
}
