/*
 * osmdroid OverlayItem placed at a SkyMapOverlayItem, with fixed title and snippet strings. It
 * keeps the item in a field.
 */
package hu.gallaren.idokepv3.maps;

public final class SkyMapMarker extends org.osmdroid.views.overlay.OverlayItem {
    public final SkyMapOverlayItem item;
    
    public SkyMapMarker(SkyMapOverlayItem item) {
        super("TITLE", "SNIPPEt", item);
        this.item = item;
    }
}
