/*
 * Wraps a list of TemperatureItemEvent objects. The reference is kept as given rather than copied,
 * so whoever holds the original list can still change what getTemperatureEventList returns.
 */
package hu.gallaren.idokepv3.event;

import hu.gallaren.idokepv3.maps.socket.event.TemperatureItemEvent;

import java.util.List;

public class TemperatureItemListEvent {
    private final List<TemperatureItemEvent> mTemperatureEventList;

    public TemperatureItemListEvent(List<TemperatureItemEvent> temperatureEventList) {
        mTemperatureEventList = temperatureEventList;
    }

    public List<TemperatureItemEvent> getTemperatureEventList() {
        return mTemperatureEventList;
    }
}
