package hu.gallaren.idokepv3.widget.large;

import android.content.Context;
import android.widget.RemoteViews;

import hu.gallaren.idokep.data.repository.cognition.mapper.MapperSuspendLambda;
import hu.gallaren.idokep.data.repository.weather.WeatherRepository;
import hu.gallaren.idokepv3.LayoutResources;

import kotlin.k0;

import kotlinx.coroutines.i;
import kotlinx.coroutines.s0;

/**
 * Renders the forecast variant of the large widget. The layout and type are fixed at construction
 * to widget_large_forecast and FORECAST.
 */
public final class LargeWidgetContent2 implements LargeWidgetRenderer {
    public static final LargeWidgetCompanion Companion = new LargeWidgetCompanion();
    public final Context context;
    public final int layoutId;
    public final LargeWidgetType type;
    public final WeatherRepository weatherRepository;

    public LargeWidgetContent2(Context context, WeatherRepository weatherRepository) {
        this.context = context;
        this.weatherRepository = weatherRepository;
        this.layoutId = LayoutResources.widget_large_forecast;
        this.type = LargeWidgetType.FORECAST;
    }

    @Override // hu.gallaren.idokepv3.widget.large.LargeWidgetRenderer
    public Object render(RemoteViews remoteViews, kotlin.coroutines.d continuation) {
        kotlinx.coroutines.scheduling.g defaultScheduler = s0.a;
        // The render work runs on the dispatcher taken from kotlinx.coroutines.scheduling.f.b_3,
        // receiving the views and this renderer.
        Object obj = i.d(kotlinx.coroutines.scheduling.f.b_3, new MapperSuspendLambda(remoteViews, this, null, (byte) 12), continuation);
        // Passes the suspension marker through so the caller resumes later; otherwise it reports
        // completion.
        return obj == kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? obj : k0.a;
    }

    @Override // hu.gallaren.idokepv3.widget.large.LargeWidgetRenderer
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override // hu.gallaren.idokepv3.widget.large.LargeWidgetRenderer
    public LargeWidgetType getType() {
        return this.type;
    }
}
