/*
 * One class serves two small-widget items, picked by the constructor that is called. The
 * CachedSourceRepository constructor builds the FISH item with variant 0, and the
 * WeatherRepository constructor builds the SNOW_TRUCK item with variant 1. Each constructor fixes
 * its own title layout resource and SmallWidgetType. updateViews switches on variant to choose the
 * WidgetRenderLambda code, 15 or 18, and runs it on Dispatchers.Default through withContext.
 */
package hu.gallaren.idokepv3.widget.small;

import android.widget.RemoteViews;

import hu.gallaren.idokep.data.repository.CachedRepository;
import hu.gallaren.idokepv3.widget.WidgetRenderLambda;
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository;
import hu.gallaren.idokep.data.repository.weather.WeatherRepository;
import hu.gallaren.idokepv3.LayoutResources;

import kotlin.Unit;


public final class SmallFishSkitrackHandler implements SmallWidgetItem {
    /**
     * Only the constructors set this, to 0 or 1. Any value other than 0 takes the default
     * branches.
     */
    public final byte variant;
    /**
     * Can hold either repository, because both constructor argument types can be assigned to
     * CachedRepository.
     */
    public final CachedRepository liveRadarRepository;
    public final int titleResource;
    public final SmallWidgetType type;

    public SmallFishSkitrackHandler(CachedSourceRepository liveRadarRepository) {
        this.variant = 0;
        this.liveRadarRepository = liveRadarRepository;
        this.titleResource = LayoutResources.widget_small_new_fish;
        this.type = SmallWidgetType.FISH;
    }

    public SmallFishSkitrackHandler(WeatherRepository weatherRepository) {
        this.variant = 1;
        this.liveRadarRepository = weatherRepository;
        this.titleResource = LayoutResources.widget_small_new_skitrack;
        this.type = SmallWidgetType.SNOW_TRUCK;
    }

    @Override
    public final Object updateViews(RemoteViews remoteViews, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new WidgetRenderLambda(this, remoteViews, null, (byte) 15), continuation);
                // A suspension marker goes back unchanged; any other result is replaced by Unit.INSTANCE.
                if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            // Variant 1 (SNOW_TRUCK) lands here and renders with code 18. It uses the same
            // marker-or-Unit return rule as case 0.
            default:
                Object result2 = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new WidgetRenderLambda(this, remoteViews, null, (byte) 18), continuation);
                if (result2 == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result2;
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final int getTitleResource() {
        // Both branches return the same field. The value still differs per item because each
        // constructor stored its own resource.
        switch (this.variant) {
            case 0:
                return this.titleResource;
            default:
                return this.titleResource;
        }
    }

    @Override
    public final SmallWidgetType getType() {
        // Same as getTitleResource: the switch does not change the result, and the constructor
        // decided the type.
        switch (this.variant) {
            case 0:
                return this.type;
            default:
                return this.type;
        }
    }
}
