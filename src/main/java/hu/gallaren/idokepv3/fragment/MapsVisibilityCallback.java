package hu.gallaren.idokepv3.fragment;

/**
 * All three action values behave the same: true calls refreshMap, false calls onImageLoadFailed
 * (true before onResume also hands the map to the scheduler). A null value throws on unboxing.
 */
public final class MapsVisibilityCallback implements kotlin.jvm.functions.Function1 {
    public final MapsFragment fragment;
    public final byte action;

    public MapsVisibilityCallback(MapsFragment fragment, byte action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        if (!fragment.active && Boolean.TRUE.equals(value)) {
            // Images ready before the screen is resumed: the scheduler keeps the map, and onResume starts it.
            hu.gallaren.idokepv3.maps.MapRefreshScheduler.getInstance().currentData = fragment.currentData;
            hu.gallaren.idokepv3.maps.MapRefreshScheduler.getInstance().startedAt = fragment.activeMap.getId();
        }
        switch (action) {
            case 0:
                Boolean isVisible = (Boolean) value;
                if(isVisible) {
                    fragment.refreshMap();
                } else {
                    fragment.onImageLoadFailed();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Boolean isVisible2 = (Boolean) value;
                if(isVisible2) {
                    fragment.refreshMap();
                } else {
                    fragment.onImageLoadFailed();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Boolean isVisible3 = (Boolean) value;
                if(isVisible3) {
                    fragment.refreshMap();
                } else {
                    fragment.onImageLoadFailed();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
