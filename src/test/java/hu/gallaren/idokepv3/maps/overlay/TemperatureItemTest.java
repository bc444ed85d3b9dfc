package hu.gallaren.idokepv3.maps.overlay;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokepv3.maps.socket.event.TemperatureItemEvent;
import hu.gallaren.idokepv3.maps.strategy.WaterTemperatureStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemperatureItemTest {

    /** A reading lands on the temperature map image where its coordinates are: west/north edge at 0, y grows southwards. */
    @Test
    public void placesReadingOnMapImageBySpeed() {
        TemperatureItemEvent budapest = new TemperatureItemEvent("Budapest", 21, "user", "Automata", 47.5f, 19.04f, 0, false);

        Point fullSize = new Point(WaterTemperatureStrategy.getMarkerHeight(NetworkSpeed.DEFAULT), WaterTemperatureStrategy.getMarkerWidth(NetworkSpeed.DEFAULT));
        TemperatureItem item = new TemperatureItem(budapest, fullSize, false);
        // 5880 * (19.04 - 16) / 7 = 2554; 4200 - 4200 * (47.5 - 45.33) / 3.5 = 1596
        assertEquals(new Point(2554, 1596), item.getPoint());
        assertEquals(item.position, item.getPoint());

        // A slow network loads the 2100 x 1500 image, and the marker scales with it.
        Point slowSize = new Point(WaterTemperatureStrategy.getMarkerHeight(NetworkSpeed.SLOW), WaterTemperatureStrategy.getMarkerWidth(NetworkSpeed.SLOW));
        assertEquals(new Point(2100, 1500), slowSize);
        assertEquals(new Point(912, 570), new TemperatureItem(budapest, slowSize, false).getPoint());
    }
}
