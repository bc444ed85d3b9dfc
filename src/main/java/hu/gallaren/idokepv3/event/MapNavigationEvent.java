package hu.gallaren.idokepv3.event;

/**
 * Navigation to the maps tab (tab host 1) that also names the map to show.
 */
public class MapNavigationEvent extends NavigationEvent {

    private final int mMapId;

    public MapNavigationEvent(int mapId) {
        super(1);
        this.mMapId = mapId;
    }

    /**
     * Keeps the tab host of the launch event, when there is one.
     */
    public MapNavigationEvent(int mapId, NavigationEvent tabHostEvent) {
        super(tabHostEvent == null ? 1 : tabHostEvent.getTabHostId());
        this.mMapId = mapId;
    }

    public int getMapId() {
        return mMapId;
    }
}
