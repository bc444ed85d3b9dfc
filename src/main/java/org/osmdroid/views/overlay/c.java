package org.osmdroid.views.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import hu.gallaren.idokepv3.maps.MapOverlayManager;

import java.util.List;

/**
 * The app's itemized overlay that R8 filed under osmdroid's package (osmdroid has no class of this
 * name): the OSM map's markers of one temperature or sky code, which MapOverlayLoader builds for
 * its MapOverlayManager, each drawn with the group's icon; a tapped marker is drawn with the
 * focused icon. j is the overlay's list of items, and k() takes in the items added to it.
 */
public final class c extends ItemizedIconOverlay<OverlayItem> {
    public final List<OverlayItem> j;
    public final Drawable focusedIcon;

    public c(List<OverlayItem> items, Drawable icon, Drawable focusedIcon, MapOverlayManager manager, Context context) {
        super(items, icon, null, context);
        this.j = items;
        this.focusedIcon = focusedIcon;
        mOnItemGestureListener = new OnItemGestureListener<OverlayItem>() {
            @Override
            public boolean onItemSingleTapUp(int index, OverlayItem item) {
                setFocus(item);
                manager.mapView.invalidate();
                return true;
            }

            @Override
            public boolean onItemLongPress(int index, OverlayItem item) {
                return false;
            }
        };
    }

    public final void k() {
        populate();
    }

    @Override
    protected Drawable getDefaultMarker(int state) {
        return (state & OverlayItem.ITEM_STATE_FOCUSED_MASK) != 0 ? focusedIcon : super.getDefaultMarker(state);
    }
}
