/*
 * Adapts a domain SkyMapOverlayItem, which shares this class's simple name, to the osmdroid
 * IGeoPoint interface. Latitude, longitude, equality and hash all come from that wrapped item.
 */
package hu.gallaren.idokepv3.maps;

public final class SkyMapOverlayItem implements org.osmdroid.api.IGeoPoint {
    private static final SkyMapOverlayCompanion Companion = new SkyMapOverlayCompanion();
    public final hu.gallaren.idokep.data.repository.mapOverlay.domain.SkyMapOverlayItem data;
    
    public SkyMapOverlayItem(hu.gallaren.idokep.data.repository.mapOverlay.domain.SkyMapOverlayItem data) {
        this.data = data;
    }
    
    @Override
    public final boolean equals(Object other) {
        // True for the same reference, or for another wrapper whose data is equal. Any other
        // object, including a bare domain item, gives false.
        if (this != other) {
            if (other instanceof SkyMapOverlayItem) {
                SkyMapOverlayItem item = (SkyMapOverlayItem) other;
                if (data.equals(item.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final double getLatitude() {
        return data.getLatitude();
    }
    
    @Override
    public final double getLongitude() {
        return data.getLongitude();
    }
    
    @Override
    public final int getLatitudeE6() {
        // Multiplies by one million and truncates toward zero. For example, 46.25 becomes
        // 46250000.
        return (int) (getLatitude() * 1E6);
    }

    @Override
    public final int getLongitudeE6() {
        return (int) (getLongitude() * 1E6);
    }

    @Override
    public final int hashCode() {
        // Delegates to data, matching equals, so equal wrappers have equal hashes.
        return data.hashCode();
    }
    
    @Override
    public final String toString() {
        return "SkyMapOverlayDataWithCoordinate(item=" + data + ")";
    }
}
