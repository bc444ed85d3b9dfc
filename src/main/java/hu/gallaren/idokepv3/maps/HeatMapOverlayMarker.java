/*
 * osmdroid OverlayItem with the given title and an empty snippet, placed at a HeatMapOverlayItem
 * that it also keeps in a field.
 */
package hu.gallaren.idokepv3.maps;

public final class HeatMapOverlayMarker extends org.osmdroid.views.overlay.OverlayItem {
    public final HeatMapOverlayItem item;
    
    public HeatMapOverlayMarker(String title, HeatMapOverlayItem item) {
        super(title, "", item);
        this.item = item;
    }
}
