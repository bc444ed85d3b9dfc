/*
 * Supplies the FORECAST small widget item. The title layout resource and type are fixed at
 * construction, and only context and weatherRepository come from the caller. updateViews uses the
 * Kotlin suspend form. It runs a WidgetRenderLambda with code 17, given this handler and the
 * RemoteViews, on Dispatchers.Default through withContext.
 */
package hu.gallaren.idokepv3.widget.small;

import android.content.Context;
import android.widget.RemoteViews;

import hu.gallaren.idokepv3.widget.WidgetRenderLambda;
import hu.gallaren.idokep.data.repository.weather.WeatherRepository;
import hu.gallaren.idokepv3.LayoutResources;

import kotlin.Unit;


public final class SmallForecastHandler implements SmallWidgetItem {
    public final Context context;
    public final WeatherRepository weatherRepository;
    /**
     * Same for every instance, unlike SmallFishSkitrackHandler, where the constructor chooses it.
     */
    public final int titleResource = LayoutResources.widget_small_new_forecast;
    public final SmallWidgetType type = SmallWidgetType.FORECAST;

    public SmallForecastHandler(Context context, WeatherRepository weatherRepository) {
        this.context = context;
        this.weatherRepository = weatherRepository;
    }

    @Override
    public final Object updateViews(RemoteViews remoteViews, kotlin.coroutines.Continuation continuation) {
        // The lambda reads this handler's fields, so context and weatherRepository must be set
        // before updateViews runs.
        Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new WidgetRenderLambda(this, remoteViews, null, (byte) 17), continuation);
        // A suspension marker goes back to the caller unchanged. Any other result is dropped and
        // Unit.INSTANCE is returned.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final int getTitleResource() {
        return this.titleResource;
    }

    @Override
    public final SmallWidgetType getType() {
        return this.type;
    }

    public static final SmallForecastCompanion Companion = new SmallForecastCompanion();
}
