package hu.gallaren.idokepv3.maps.overlay;

import android.graphics.Point;

/**
 * A marker on the Hungary map image: its pixel position on an image of the given size, from
 * longitude 16..23 (left to right) and latitude 45.33..48.83 (bottom to top).
 */
public abstract class MapMarker {
    public final Point position;

    protected MapMarker(Point imageSize, float lat, float lng) {
        position = new Point(Math.round(scale(imageSize.x, 16.0f, 23.0f, lng)),
                imageSize.y - Math.round(scale(imageSize.y, 45.33f, 48.83f, lat)));
    }

    public Point getPoint() {
        return position;
    }

    /** Maps value from the range from..to onto 0..size; 16.0..23.0 with 19.5 on 2800 gives 1400. */
    public static float scale(float size, float from, float to, float value) {
        return size * (value - from) / (to - from);
    }
}
