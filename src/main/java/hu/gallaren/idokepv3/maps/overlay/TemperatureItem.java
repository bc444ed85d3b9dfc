/*
 * Wraps one temperature reading as a map marker with a pixel position computed once from its
 * longitude and latitude. The overlay sets its visible flag and reads animated.
 */
package hu.gallaren.idokepv3.maps.overlay;

import android.graphics.Point;

import hu.gallaren.idokepv3.maps.socket.event.TemperatureItemEvent;

public final class TemperatureItem extends MapMarker {

    public final Point screenPosition;
    public final TemperatureItemEvent event;
    public boolean visible;
    public final boolean animated;

    public TemperatureItem(TemperatureItemEvent event, Point northWest, Boolean animated) {
        super(northWest, event.getLat(), event.getLng());
        this.event = event;
        // Map bounds: longitude 16..23, latitude 45.33..48.83
        screenPosition = new Point(
                Math.round(MapMarker.scale(northWest.x, 16.0f, 23.0f, event.getLng())),
                northWest.y - Math.round(MapMarker.scale(northWest.y, 45.33f, 48.83f, event.getLat())));
        visible = false;
        this.animated = animated;
    }

    @Override public final Point getPoint() {
        return screenPosition;
    }
}
