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

        Point fullSize = new Point(WaterTemperatureStrategy.getMarkerWidth(NetworkSpeed.DEFAULT), WaterTemperatureStrategy.getMarkerHeight(NetworkSpeed.DEFAULT));
        TemperatureItem item = new TemperatureItem(budapest, fullSize, false);
        // 4200 * (19.04 - 16) / 7 = 1824; 5880 - 5880 * (47.5 - 45.33) / 3.5 = 2234
        assertEquals(new Point(1824, 2234), item.getPoint());
        assertEquals(item.position, item.getPoint());

        // A slow network loads the 1500 x 2100 image, and the marker scales with it.
        Point slowSize = new Point(WaterTemperatureStrategy.getMarkerWidth(NetworkSpeed.SLOW), WaterTemperatureStrategy.getMarkerHeight(NetworkSpeed.SLOW));
        assertEquals(new Point(1500, 2100), slowSize);
        assertEquals(new Point(651, 798), new TemperatureItem(budapest, slowSize, false).getPoint());
    }
}
