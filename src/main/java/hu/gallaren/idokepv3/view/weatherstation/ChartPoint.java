/*
 * Holds one chart reading and its timestamp, plus the pixel position that buildPaths fills in
 * later.
 */
package hu.gallaren.idokepv3.view.weatherstation;

public final class ChartPoint {
    public final float value;
    public final long timestamp;
    // Position on the chart in pixels.
    public int x;
    public int y;

    public ChartPoint(float value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
