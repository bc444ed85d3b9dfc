/*
 * Wraps a list of SkyImageEvent objects. The list reference is stored as passed, not copied, so
 * later changes to that list show through getSkyImageEventList.
 */
package hu.gallaren.idokepv3.event;

import hu.gallaren.idokepv3.maps.socket.event.SkyImageEvent;

import java.util.List;

public class SkyImageListEvent {
    private final List<SkyImageEvent> mSkyImageEventList;

    public SkyImageListEvent(List<SkyImageEvent> skyImageEventList) {
        mSkyImageEventList = skyImageEventList;
    }

    public List<SkyImageEvent> getSkyImageEventList() {
        return mSkyImageEventList;
    }
}
