package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import hu.gallaren.idokep.data.repository.weather.WeatherRepository;

import kotlin.k0;

import kotlinx.coroutines.s0;

/**
 * The 1x1 handler whose type is fixed to SNOW. Binding runs on the dispatcher from
 * scheduling.f.b_3, while loading runs on s0.a.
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
    public Object bindViews(RemoteViews remoteViews, float scale, Context context, Resources resources, kotlin.coroutines.d continuation) {
        kotlinx.coroutines.scheduling.g defaultScheduler = s0.a;
        // Arguments are ordered views, scale, resources, unlike the order used in
        // Balaton1x1Handler.
        Object obj = kotlinx.coroutines.i.d(kotlinx.coroutines.scheduling.f.b_3, new Module1x1BindLambda(this, remoteViews, scale, resources, null), continuation);
        return obj == kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED ? obj : k0.a;
    }

    @Override
    public Module1x1Type getType() {
        return this.type;
    }

    @Override // hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.ModularItemHandler
    public Object load(kotlin.coroutines.d continuation) {
        // Passes byte 2, where Balaton1x1Handler passes 0; keep each value paired with its
        // handler.
        return kotlinx.coroutines.i.d(s0.a, new Module1x1LoadLambda(this, null, (byte) 2), continuation);
    }
}
