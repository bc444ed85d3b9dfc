package hu.gallaren.idokepv3.maps;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.ChangeMapUiStateEvent;
import hu.gallaren.idokepv3.fragment.MapUiState;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

/**
 * The one map image view of the maps screen and the strategy that feeds it. A strategy calls
 * onDataChanged when its image is ready, and the view then shows that strategy's image and the
 * maps screen leaves its loading state.
 */
public final class MapCallback {
    private static MapCallback instance;

    public IdokepSubsamplingScaleImageView imageView;
    public TemperatureMapOverlay strategy;

    public static synchronized MapCallback getInstance() {
        if (instance == null) {
            instance = new MapCallback();
        }
        return instance;
    }

    public void onDataChanged() {
        if (imageView != null && strategy != null) {
            imageView.setStrategy(strategy);
            IdokepApplication.getEventBus().post(new ChangeMapUiStateEvent(MapUiState.SUCCESS));
        }
    }
}
