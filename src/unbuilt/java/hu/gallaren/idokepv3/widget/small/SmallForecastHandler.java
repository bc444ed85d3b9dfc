package hu.gallaren.idokepv3.widget.small;

import android.content.Context;
import android.widget.RemoteViews;

import hu.gallaren.idokep.data.repository.cognition.mapper.MapperSuspendLambda;
import hu.gallaren.idokep.data.repository.weather.WeatherRepository;
import hu.gallaren.idokepv3.LayoutResources;

import kotlin.k0;

import kotlinx.coroutines.i;
import kotlinx.coroutines.s0;

/**
 * Small widget handler with a fixed FORECAST type and forecast title. Unlike the fish and skitrack
 * handler, it also keeps a Context.
 */
public final class SmallForecastHandler implements SmallWidgetItem {
    public final Context context;
    public final WeatherRepository weatherRepository;
    public final int titleResource = LayoutResources.widget_small_new_forecast;
    public final SmallWidgetType type = SmallWidgetType.FORECAST;

    public SmallForecastHandler(Context context, WeatherRepository weatherRepository) {
        this.context = context;
        this.weatherRepository = weatherRepository;
    }

    @Override
    public final Object updateViews(RemoteViews remoteViews, kotlin.coroutines.d continuation) {
        Object result = i.d(s0.a, new MapperSuspendLambda(this, remoteViews, null, (byte) 17), continuation);
        // A suspension marker goes back to the caller unchanged. Any other result is dropped and
        // k0.a is returned.
        if (result == kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return k0.a;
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
