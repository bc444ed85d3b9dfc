package hu.gallaren.idokepv3.maps.overlay;

import android.graphics.Point;

import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokep.common.skycode.SkyCodes;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.maps.socket.event.SkyImageEvent;

/**
 * A sky image point holder item to show them on the map.
 */
public final class SkyImageMarker extends MapMarker
{
    /**
     * Offset bitmaps to draw on the background if the sky code has bitmaps with offsets.
     */
    public final boolean special;

    /**
     * The corresponding sky image event.
     */
    public final SkyImageEvent event;

    /**
     * A flag item is how has been submitted by us.
     */
    public final boolean own;

    /**
     * An offset point to customize the icon
     */
    public final Point iconOffset;

    /**
     * Is the item shown on the map now?
     */
    public boolean visible;

    /**
     * The time when was the last time point when sky image appeared on the map. If not now, zero.
     */
    public long visibleSince;

    /**
     * The time when the bounce animation starts for this sky image.
     */
    public long bounceStartTime;

    /**
     * Constructs an instance.
     *
     * @param item           the corresponding sky image event
     * @param imageDimension dimension of background image
     * @param own            is the item has been submitted by us?
     */
    public SkyImageMarker(SkyImageEvent item, Point imageDimension, Boolean own)
    {
        super(imageDimension, item.getLat(), item.getLng());
        this.event = item;

        // search for sky code and check if it has offset bitmaps?
        SkyCode skyCode = SkyCodes.findCode(this.event.getSkyCode());
        // special is true when the code is in SkyCodes.cloudCodes; the overlay then draws offset
        // bitmaps behind the sky image.
        this.special = SkyCodes.cloudCodes.contains(skyCode);

        // set ownership
        this.own = own;

        // get density of the attached display and calculate the icon offset
        float density = androidx.versionedparcelable.a.n(IdokepApplication.instance);
        skyCode = SkyCodes.findCode(this.event.getSkyCode());
        Point offset;
        if (SkyCodes.offsets.containsKey(skyCode))
        {
            offset = (Point) SkyCodes.offsets.get(skyCode);
        } else // default values are zeros
        {
            offset = new Point(0, 0);
        }
        // Offsets are scaled by display density and rounded, so (10, -4) at density 2.5 becomes
        // (25, -10).
        this.iconOffset = new Point(Math.round(offset.x * density), Math.round(offset.y * density));

        // Starting hidden makes the first updateVisibility pass show it and stamp visibleSince,
        // which starts the fade-in. bounceStartTime stays 0, so no bounce runs until it is set.
        this.visible = false;
        this.visibleSince = 0;
    }
}
