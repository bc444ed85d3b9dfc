package hu.gallaren.idokepv3.event;

import hu.gallaren.idokepv3.fragment.MapUiState;

/** Posted on the event bus to move the map screen into another load state. */
public class ChangeMapUiStateEvent {

    private final MapUiState mapUiState;

    public ChangeMapUiStateEvent(MapUiState mapUiState) {
        this.mapUiState = mapUiState;
    }

    public MapUiState getMapUiState() {
        return mapUiState;
    }
}
