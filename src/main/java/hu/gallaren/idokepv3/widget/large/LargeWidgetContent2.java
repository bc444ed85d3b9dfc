/*
 * Renders the FORECAST variant of the large widget, whose layout is
 * LayoutResources.widget_large_forecast. The constructor fixes layoutId and type, and the getters
 * return them unchanged. render follows the Kotlin suspend calling form. Through withContext it
 * runs a WidgetRenderLambda that holds the views and this renderer. If that work suspends, render
 * returns the COROUTINE_SUSPENDED marker, and the caller resumes later through its continuation.
 */
package hu.gallaren.idokepv3.widget.large;

import android.content.Context;
import android.widget.RemoteViews;

import hu.gallaren.idokepv3.widget.WidgetRenderLambda;
import hu.gallaren.idokep.data.repository.weather.WeatherRepository;
import hu.gallaren.idokepv3.LayoutResources;

import kotlin.Unit;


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
    public Object render(RemoteViews remoteViews, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        // The render work runs on the dispatcher taken from kotlinx.coroutines.Dispatchers.getIO(),
        // receiving the views and this renderer.
        Object obj = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new WidgetRenderLambda(remoteViews, this, null, (byte) 12), continuation);
        // When the work completes without suspending, its value is dropped and Unit is returned.
        return obj == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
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
